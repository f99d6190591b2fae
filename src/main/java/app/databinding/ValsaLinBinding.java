package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.app.home.combined.ui.ValsaLinViewModel;
import com.branelor.core.ui.customviews.PermissionEmbedded;
import com.google.android.material.textview.MaterialTextView;

public abstract class ValsaLinBinding extends ViewDataBinding {
    public final PermissionEmbedded notificationPermission;
    public final MaterialTextView emptyText;
    public final RecyclerView feedList;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The implementation's setVariable assigns this and marks it dirty for the next rebind.
     */
    public ValsaLinViewModel viewModel;

    public ValsaLinBinding(Object _bindingComponent, View _root, Toolbar toolbar,
                               PermissionEmbedded notificationPermission, RecyclerView feedList,
                               SwipeRefreshLayout refreshLayout, MaterialTextView emptyText) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.notificationPermission = notificationPermission;
        this.feedList = feedList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }
}
