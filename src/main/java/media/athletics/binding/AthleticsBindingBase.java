/*
 * Base data binding for the athletics screen: it keeps the views found in the layout as final
 * fields, plus a mutable AthleticsViewModel reference that the concrete binding reads each time it
 * rebinds.
 */
package media.athletics.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.calendar.ui.CalendarView;
import com.branelor.media.athletics.ui.AthleticsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class AthleticsBindingBase extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final CalendarView calendarView;
    public final ExtendedFloatingActionButton refreshFab;
    public final RecyclerView athleticsRecycler;
    public final MaterialToolbar toolbar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialTextView emptyResultsText;
    /**
     * The constructor does not set this field, so it stays null until assigned, and the subclass
     * then binds null values.
     */
    public AthleticsViewModel athleticsViewModel;

    public AthleticsBindingBase(Object _bindingComponent, View _root, AppBarLayout app_apl, CoordinatorLayout app_cl, MaterialToolbar toolbar, CalendarView app_cv, ExtendedFloatingActionButton app_efab, RecyclerView app_rv, SwipeRefreshLayout app_srl, MaterialTextView app_txt) {
        // The 2 reserves two observed-field slots in ViewDataBinding; the subclass uses slot 0 for
        // the current school LiveData and slot 1 for the current section.
        super(_bindingComponent, _root, 2);

        this.appBarLayout = app_apl;
        this.coordinatorLayout = app_cl;
        this.toolbar = toolbar;
        this.calendarView = app_cv;
        this.refreshFab = app_efab;
        this.athleticsRecycler = app_rv;
        this.swipeRefreshLayout = app_srl;
        this.emptyResultsText = app_txt;
    }
}
