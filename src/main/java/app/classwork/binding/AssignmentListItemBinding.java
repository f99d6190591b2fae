package app.classwork.binding;

import android.view.View;
import android.widget.TextView;

import app.assessment.AssessmentBindingAdapter;
import app.assignment.ui.AssignmentUI;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of assignment_list_item: one assignment of the classwork list with its title, due date
 * and points.
 */
public final class AssignmentListItemBinding extends ClassworkAttachmentBinding {
    public long dirtyFlags = -1L;

    public AssignmentListItemBinding(View root) {
        super(null, root,
                (ExpandableAttachmentList) root.findViewById(R.id.attachment_list),
                (MaterialButton) root.findViewById(R.id.download_button),
                (MaterialButton) root.findViewById(R.id.open_button),
                (Chip) root.findViewById(R.id.type_chip),
                (Chip) root.findViewById(R.id.due_chip),
                (MaterialTextView) root.findViewById(R.id.title_view),
                (TextView) root.findViewById(R.id.date_view),
                (ExpandableTextView) root.findViewById(R.id.description_view),
                (MaterialTextView) root.findViewById(R.id.points_view),
                (TextView) root.findViewById(R.id.grade_view),
                (TextView) root.findViewById(R.id.status_view));
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        AssignmentUI item = this.item;
        if (item != null) {
            titleView.setText(item.getTitle());
            tvMaxPoints.setText(item.getMaxPoints());
            String dueDate = AssessmentBindingAdapter.formatDate(item.getDueOn());
            tvGoogleClassroom.setText(dueDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
