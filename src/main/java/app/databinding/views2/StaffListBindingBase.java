/*
 * Base for the staff list screen binding. It holds the list, the pull-to-refresh layout, the
 * toolbar and the empty-results text, plus the StaffViewModel variable. The 2 passed to the super
 * constructor reserves two observable slots, which the subclass fills with the current school and
 * section LiveData. setViewModel stores the model and then calls invalidateAll, which leaves the
 * subclass to decide which views to recompute.
 */
package app.databinding.views2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.staff.ui.StaffViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class StaffListBindingBase extends ViewDataBinding {

    /**
     * Public, so it can be assigned without the setter. An assignment made that way changes no
     * view until some other rebind runs.
     */
    public StaffViewModel mViewModel;
    public final RecyclerView rvStaffList;
    public final SwipeRefreshLayout srlPaginationFragment;
    public final MaterialToolbar toolbar;
    public final MaterialTextView txtEmptyResults;

    public StaffListBindingBase(Object obj, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar materialToolbar, MaterialTextView materialTextView) {
        super(obj, view, 2);
        this.rvStaffList = recyclerView;
        this.srlPaginationFragment = swipeRefreshLayout;
        this.toolbar = materialToolbar;
        this.txtEmptyResults = materialTextView;
    }

    /** The pull-to-refresh layout around the list, under the name the fragment uses. */
    public final SwipeRefreshLayout getRefreshLayout() {
        return this.srlPaginationFragment;
    }

    /** The staff list, under the name the fragment uses. */
    public final RecyclerView getStaffList() {
        return this.rvStaffList;
    }

    public final StaffViewModel getViewModel() {
        return this.mViewModel;
    }

    /** A new view model rebinds every view. */
    public final void setViewModel(StaffViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }
}
