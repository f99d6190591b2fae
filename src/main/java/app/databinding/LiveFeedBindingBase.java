package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.app.livefeed.ui.LiveFeedViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the live feed screen binding; the 3 passed to super is the number of watched local
 * fields (ids 0 to 2).
 */
public abstract class LiveFeedBindingBase extends ViewDataBinding {
    public final RecyclerView liveFeedList;
    public final MaterialTextView emptyText;
    public final Toolbar toolbar;
    public LiveFeedViewModel viewModel;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public LiveFeedBindingBase(View root, Toolbar toolbar, RecyclerView liveFeedList, SwipeRefreshLayout swipeRefreshLayout, MaterialTextView emptyText, Object _bindingComponent) {
        super(_bindingComponent, root, 3);
        this.toolbar = toolbar;
        this.liveFeedList = liveFeedList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyText = emptyText;
    }

    /** The binding's field-change handler (onFieldChange), kept under the name the binding gives it. */
    public abstract boolean y(int localFieldId, int fieldId, Object object);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return y(localFieldId, fieldId, object);
    }

    /** The view model is the layout's only variable; it is set through the field. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** A pull on the swipe layout (source 0) loads the feed again from its first page. */
    public void onCallbackClick(int sourceId) {
        swipeRefreshLayout.setRefreshing(false);
        LiveFeedViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getLiveFeedPager().getRefresh().invoke();
        }
    }
}
