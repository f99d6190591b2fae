package app.dining.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.dining.ui.DiningViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base of the dining screen binding: the views of dining_fragment and the view model variable.
 */
public abstract class FragmentDiningBindingBase extends ViewDataBinding {
    public final AppCompatButton disclaimerView;

    public final ConstraintLayout clDiningFragment;

    public final ConstraintLayout clDiningFragmentDetails;

    public final NestedScrollView nsvDining;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final MaterialToolbar toolbar;

    public final TextView breakfastContainer;

    public final TextView breakfastView;

    public final TextView dinnerView;

    public final TextView dinnerContainer;

    public final TextView lunchView;

    public final TextView lunchContainer;

    public final MaterialTextView tvDiningFragmentNoPosts;

    public final View verticalSeparator;

    protected DiningViewModel viewModel;

    public FragmentDiningBindingBase(Object bindingComponent, View root, AppCompatButton disclaimerView, ConstraintLayout clDiningFragment, ConstraintLayout clDiningFragmentDetails, NestedScrollView nsvDining, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar, TextView breakfastContainer, TextView breakfastView, TextView dinnerView, TextView dinnerContainer, TextView lunchView, TextView lunchContainer, MaterialTextView tvDiningFragmentNoPosts, View verticalSeparator) {
        // Three observable slots: currentSchool, loadingState and currentSection of the view model.
        super(bindingComponent, root, 3);
        this.disclaimerView = disclaimerView;
        this.clDiningFragment = clDiningFragment;
        this.clDiningFragmentDetails = clDiningFragmentDetails;
        this.nsvDining = nsvDining;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.breakfastContainer = breakfastContainer;
        this.breakfastView = breakfastView;
        this.dinnerView = dinnerView;
        this.dinnerContainer = dinnerContainer;
        this.lunchView = lunchView;
        this.lunchContainer = lunchContainer;
        this.tvDiningFragmentNoPosts = tvDiningFragmentNoPosts;
        this.verticalSeparator = verticalSeparator;
    }

    public DiningViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(DiningViewModel viewModel);
}
