package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.calendar.ui.CalendarView;
import com.branelor.media.events.ui.EventsViewModel;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of layout/events_fragment: the events screen's toolbar, calendar strip, list, pull to
 * refresh and error view. The view model variable is handed to the calendar strip.
 */
public final class ImageEditorBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;
    public final CalendarView calendarView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvEventsList;
    public final LinearLayout errorLayout;
    public EventsViewModel mViewModel;

    public ImageEditorBinding(View rootView) {
        // Seven slots: index 0 is the tagged root, 1 to 6 the views with ids.
        this(rootView, mapBindings(null, rootView, 7, null, viewIdMap));
    }

    private ImageEditorBinding(View rootView, Object[] bindings) {
        super(null, rootView, 0);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.toolbar = (MaterialToolbar) bindings[2];
        this.calendarView = (CalendarView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        this.rvEventsList = (RecyclerView) bindings[5];
        this.errorLayout = (LinearLayout) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    public EventsViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(EventsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EventsViewModel viewModel = this.mViewModel;
        // Only a new view model rebinds the calendar strip; a null one leaves it as it is.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            this.calendarView.setViewModel(viewModel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through the setter, not by BR id.
        return false;
    }

    static {
        viewIdMap.put(R.id.appBarLayout, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.calendar_view, 3);
        viewIdMap.put(R.id.swipe_refresh_layout, 4);
        viewIdMap.put(R.id.rv_events_list, 5);
        viewIdMap.put(R.id.error_layout, 6);
    }
}
