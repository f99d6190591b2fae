/*
 * Base binding for the forms list screen, giving direct access to its toolbar, list, swipe refresh
 * layout and empty text view, and holding the list view model.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.sytalix.ui.FormsV2ListViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class FormsV2ListBindingBase extends ViewDataBinding {
    public final MaterialTextView emptyText;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public FormsV2ListViewModel viewModel;

    public FormsV2ListBindingBase(View view, Toolbar toolbar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, MaterialTextView emptyText, Object obj) {
        // One observable slot, used for the view model's current school LiveData.
        super(obj, view, 1);
        this.emptyText = emptyText;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }


    /** Sets the list's view model and rebinds the subtitle. */
    public void setViewModel(FormsV2ListViewModel viewModel) {
        this.viewModel = viewModel;
        // Marking everything dirty makes the next pass reread the view model and register for its
        // LiveData afresh.
        invalidateAll();
    }
}
