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
 * Binding of assignment_list_item: one assignment of the classwork list with its due date and
 * points (the adapter sets its title).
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
            // The adapter shows the title (statusView); this row's title_view holds the due date, as
            // the stream's assignment row words it.
            titleView.setText(titleView.getResources().getString(R.string.due_date,
                    AssessmentBindingAdapter.formatDate(item.getDueOn()), AssessmentBindingAdapter.formatTime(item.getDueOn())));
            tvMaxPoints.setText(item.getMaxPoints());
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
