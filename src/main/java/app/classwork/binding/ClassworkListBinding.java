/*
 * Abstract base binding for the classwork list screen that holds the screen's views and the
 * ClassworkListViewModel. It routes observed-field changes from the data binding library into the
 * abstract y method, which ClassworkAssignmentsFragmentBinding implements. setViewModel stores the
 * model and invalidates everything, so each change of view model triggers a full rebind, including
 * listener setup in the subclass.
 */
package app.classwork.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.classwork.ui.ClassworkListViewModel;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding row for the main classwork list layout.
 */
public abstract class ClassworkListBinding extends ViewDataBinding {

    public final ImageView ivTranslatedByGoogle;
    public final RecyclerView assignmentsList;
    public final MaterialTextView teacherView;
    public ClassworkListViewModel viewModel;
    public final TabLayout tabLayout;
    public final MaterialTextView emptyView;
    public final Chip filterChip;
    public final ConstraintLayout contentLayout;
    public final WaitListProgress progressView;
    public final SwipeRefreshLayout refreshLayout;

    public ClassworkListBinding(final Object component, final View root, final Chip filterChip, final ImageView ivTranslatedByGoogle, final MaterialTextView teacherView, final ConstraintLayout contentLayout, final RecyclerView assignmentsList, final SwipeRefreshLayout refreshLayout, final TabLayout tabLayout, final MaterialTextView emptyView, final WaitListProgress progressView) {
        // Five observable field slots, matching local field ids 0 to 4 that
        // ClassworkAssignmentsFragmentBinding registers.
        super(component, root, 5);
        this.filterChip = filterChip;
        this.ivTranslatedByGoogle = ivTranslatedByGoogle;
        this.teacherView = teacherView;
        this.contentLayout = contentLayout;
        this.assignmentsList = assignmentsList;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.emptyView = emptyView;
        this.progressView = progressView;
    }

    public void setViewModel(ClassworkListViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unlike the item bindings, this accepts null, which clears the view model and still
        // invalidates; variableId is ignored.
        if (variable == null || variable instanceof ClassworkListViewModel) {
            setViewModel((ClassworkListViewModel) variable);
            return true;
        }
        return false;
    }

    /** The field-change callback under the name the generated bindings declare it. */
    public abstract boolean y(int localFieldId, int fieldId, Object value);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The arguments are reordered because y takes the field id before the changed object; its
        // boolean decides whether a rebind is requested.
        return y(localFieldId, fieldId, object);
    }
}
