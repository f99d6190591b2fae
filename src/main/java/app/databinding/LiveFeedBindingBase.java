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
        super(3, root, _bindingComponent);
        this.toolbar = toolbar;
        this.liveFeedList = liveFeedList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyText = emptyText;
    }
}
