package app.classwork.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assignment.ui.AssessmentUI;

import com.branelor.classwork.ui.ClassworkListViewModel;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding row for a single classwork assignment list item.
 */
public abstract class ClassworkItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final MaterialButton actionButton;
    /**
     * Unlike the views, viewModel and itemState are not final, so they are assigned after
     * construction.
     */
    public ClassworkListViewModel viewModel;
    public AssessmentUI itemState;
    /**
     * The 5 passed to super reserves observable slots 0 to 4, which subclasses use for their
     * LiveData registrations.
     */
    public final ExpandableTextView descriptionView;
    public final TextView gradeView;
    public final Chip statusChip;
    public final TextView statusView;
    public final MaterialTextView dueDateView;
    public final MaterialTextView pointsView;
    public final MaterialTextView titleView;

    public ClassworkItemBinding(final Object component, final View root, final MaterialButton actionButton, final Chip statusChip, final MaterialTextView titleView, final ExpandableTextView descriptionView, final MaterialTextView dueDateView, final MaterialTextView pointsView, final TextView gradeView, final TextView statusView) {
        // This binding passes 0 observable local fields to super, so it registers no observable
        // fields of its own.
        super(component, root, 1);
        this.actionButton = actionButton;
        this.statusChip = statusChip;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.dueDateView = dueDateView;
        this.pointsView = pointsView;
        this.gradeView = gradeView;
        this.statusView = statusView;
    }
}
