/*
 * Abstract data binding for an assignment row that holds an AssignmentUI, a ClassworkListViewModel
 * and the row's views, including an expandable attachment list. Both setters store their value and
 * call invalidateAll, so the next bind pass redraws the row. setVariable routes a value by its
 * runtime type, and inflate builds the concrete AssignmentListItemBinding from the
 * assignment_list_item layout.
 */
package app.classwork.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assignment.ui.AssignmentUI;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.classwork.ui.ClassworkListViewModel;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding row for classwork items that include attachments.
 */
public abstract class ClassworkAttachmentBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final ExpandableAttachmentList attachments;
    public final MaterialButton bCollapse;
    public ClassworkListViewModel viewModel;
    public final MaterialTextView titleView;
    public final MaterialButton btnAddScoreLine;
    public AssignmentUI item;
    public final Chip chipReadOnly;
    public final TextView tvSeeMore;
    public final Chip chipStatus;
    public final ExpandableTextView tvInstructions;
    public final TextView statusView;
    public final TextView tvGoogleClassroom;
    public final MaterialTextView tvMaxPoints;

    /**
     * Parameter names differ from the fields they fill: downloadButton goes to bCollapse,
     * openButton to btnAddScoreLine, typeChip to chipReadOnly, dueChip to chipStatus and dateView
     * to tvGoogleClassroom. The 0 passed to super declares no observable field slots.
     */
    public ClassworkAttachmentBinding(final Object component, final View root, final ExpandableAttachmentList attachmentList, final MaterialButton downloadButton, final MaterialButton openButton, final Chip typeChip, final Chip dueChip, final MaterialTextView titleView, final TextView dateView, final ExpandableTextView descriptionView, final MaterialTextView pointsView, final TextView tvSeeMore, final TextView statusView) {
        super(component, root, 0);
        this.attachments = attachmentList;
        this.bCollapse = downloadButton;
        this.btnAddScoreLine = openButton;
        this.chipReadOnly = typeChip;
        this.chipStatus = dueChip;
        this.titleView = titleView;
        this.tvGoogleClassroom = dateView;
        this.tvInstructions = descriptionView;
        this.tvMaxPoints = pointsView;
        this.tvSeeMore = tvSeeMore;
        this.statusView = statusView;
    }

    public void setViewModel(ClassworkListViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    public void setItem(AssignmentUI item) {
        this.item = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored and the value's type decides; null or any other type matches
        // neither check, returns false and leaves both variables unchanged.
        if (variable instanceof AssignmentUI) {
            setItem((AssignmentUI) variable);
            return true;
        }
        if (variable instanceof ClassworkListViewModel) {
            setViewModel((ClassworkListViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * attachToParent is passed to LayoutInflater.inflate unchanged, and the view it returns
     * becomes the binding's root.
     */
    public static ClassworkAttachmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return new AssignmentListItemBinding(inflater.inflate(com.branelor.palmsc.R.layout.assignment_list_item, parent, attachToParent));
    }
}
