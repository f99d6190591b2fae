package app.documents.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.core.ui.customviews.breadcrumb.BreadCrumbView;
import com.branelor.materials.documents.ui.DocumentsListViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the documents list screen: toolbar, breadcrumbs, the list with its refresh and status
 * line, and the button; the list's view model.
 */
public abstract class DocumentsBindingBase extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final BreadCrumbView rcBreadCrumbView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final TextView statusText;
    public final FloatingActionButton fab;
    public DocumentsListViewModel viewModel;

    public DocumentsBindingBase(Object bindingComponent, View root, MaterialToolbar toolbar, BreadCrumbView rcBreadCrumbView,
                                SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, TextView statusText, FloatingActionButton fab) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.rcBreadCrumbView = rcBreadCrumbView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.statusText = statusText;
        this.fab = fab;
    }

    public void setViewModel(DocumentsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
