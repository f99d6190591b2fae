package app.classwork.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assignment.ui.AttachmentAssignmentUI;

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

    public final ExpandableAttachmentList attachmentList;
    public final MaterialButton downloadButton;
    public ClassworkListViewModel viewModel;
    public final MaterialTextView titleView;
    public final MaterialButton openButton;
    /**
     * viewModel and listState are not final, so they are assigned after construction.
     */
    public AttachmentAssignmentUI listState;
    public final Chip typeChip;
    public final TextView gradeView;
    public final Chip dueChip;
    public final ExpandableTextView descriptionView;
    public final TextView statusView;
    public final TextView dateView;
    public final MaterialTextView pointsView;

    public ClassworkAttachmentBinding(final Object component, final View root, final ExpandableAttachmentList attachmentList, final MaterialButton downloadButton, final MaterialButton openButton, final Chip typeChip, final Chip dueChip, final MaterialTextView titleView, final TextView dateView, final ExpandableTextView descriptionView, final MaterialTextView pointsView, final TextView gradeView, final TextView statusView) {
        super(component, root, 0);
        this.attachmentList = attachmentList;
        this.downloadButton = downloadButton;
        this.openButton = openButton;
        this.typeChip = typeChip;
        this.dueChip = dueChip;
        this.titleView = titleView;
        this.dateView = dateView;
        this.descriptionView = descriptionView;
        this.pointsView = pointsView;
        this.gradeView = gradeView;
        this.statusView = statusView;
    }
}
