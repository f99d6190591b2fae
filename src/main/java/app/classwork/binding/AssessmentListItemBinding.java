package app.classwork.binding;

import android.view.View;
import android.widget.TextView;

import app.assessment.AssessmentBindingAdapter;
import app.assessments.results.ViewGradedAssessment;
import app.assignment.ui.AssessmentUI;
import app.assignment.ui.SubmissionStatus;

import assessment.StartAssessmentDirections;

import com.branelor.classwork.ui.ClassworkListViewModel;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of assessment_list_item: one assessment of the classwork list; its button starts the
 * assessment, or shows the result once it is graded.
 */
public final class AssessmentListItemBinding extends ClassworkItemBinding {
    public long dirtyFlags = -1L;

    public AssessmentListItemBinding(View root) {
        super(null, root,
                (MaterialButton) root.findViewById(R.id.action_button),
                (Chip) root.findViewById(R.id.status_chip),
                (MaterialTextView) root.findViewById(R.id.title_view),
                (ExpandableTextView) root.findViewById(R.id.description_view),
                (MaterialTextView) root.findViewById(R.id.due_date_view),
                (MaterialTextView) root.findViewById(R.id.points_view),
                (TextView) root.findViewById(R.id.grade_view),
                (TextView) root.findViewById(R.id.status_view));
        root.setTag(R.id.dataBinding, this);
        actionButton.setOnClickListener(view -> onActionClick());
        invalidateAll();
    }

    private void onActionClick() {
        AssessmentUI item = this.item;
        ClassworkListViewModel viewModel = this.viewModel;
        if (item == null || viewModel == null) {
            return;
        }
        if (item.getSubmissionStatus() == SubmissionStatus.GRADED) {
            viewModel.navigate(new ViewGradedAssessment(item.getId(), item.getTitle(), item.getGrade(), item.getMaxPoints(), item.getQuestionCount()));
        } else {
            viewModel.navigate(new StartAssessmentDirections(item.getId(), item.getTitle()));
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        AssessmentUI item = this.item;
        if (item != null) {
            titleView.setText(item.getTitle());
            // The date line follows the status, as the stream's assessment row words it: graded,
            // turned in, else due.
            SubmissionStatus status = item.getSubmissionStatus();
            java.util.Calendar date = status == SubmissionStatus.GRADED ? item.getGradedOn()
                    : status == SubmissionStatus.TURNED_IN ? item.getSubmittedOn() : item.getDueOn();
            int line = status == SubmissionStatus.GRADED ? R.string.graded_date
                    : status == SubmissionStatus.TURNED_IN ? R.string.submitted_date : R.string.due_date;
            dueDateView.setText(dueDateView.getResources().getString(line,
                    AssessmentBindingAdapter.formatDate(date), AssessmentBindingAdapter.formatTime(date)));
            pointsView.setText(item.getMaxPoints());
            statusChip.setVisibility(item.isOverdue() ? View.VISIBLE : View.GONE);
            int label = item.getSubmissionStatus() == SubmissionStatus.GRADED ? R.string.view
                    : item.getSubmissionStatus() == SubmissionStatus.STARTED ? R.string.resume : R.string.start;
            actionButton.setText(label);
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
