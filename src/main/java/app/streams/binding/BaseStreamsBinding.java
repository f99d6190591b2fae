package app.streams.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.core.ui.customviews.PermissionEmbedded;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.rooms.streams.ui.StreamsViewModel;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of streams_fragment: the views the fragment reaches and the view model the layout
 * reads. Seven observed fields (classes, user, filter, badge, items, tab, load state).
 */
public abstract class BaseStreamsBinding extends ViewDataBinding {
    public final Chip chip;
    public final ImageView translationIcon;
    public final PermissionEmbedded vPermission;
    public final WaitProgress loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayout;
    public final MaterialTextView titleView;
    public final MaterialTextView emptyStreamsText;
    public final WaitListProgress waitListProgress;
    public StreamsViewModel viewModel;

    public BaseStreamsBinding(Object bindingComponent, View root, Chip chip, ImageView translationIcon,
            PermissionEmbedded vPermission, WaitProgress loadingView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, TabLayout tabLayout, MaterialTextView titleView,
            MaterialTextView emptyStreamsText, WaitListProgress waitListProgress) {
        super(bindingComponent, root, 7);
        this.chip = chip;
        this.translationIcon = translationIcon;
        this.vPermission = vPermission;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.emptyStreamsText = emptyStreamsText;
        this.waitListProgress = waitListProgress;
    }

    public void setViewModel(StreamsViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof StreamsViewModel) {
            setViewModel((StreamsViewModel) variable);
            return true;
        }
        return false;
    }
}
