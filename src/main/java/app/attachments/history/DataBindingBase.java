package app.attachments.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.HaveQuestionView;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.submit.assignment.SubmitAssignmentViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base of the view assignment screen binding (view_assignment_fragment): its views and the view model variable.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final ExpandableAttachmentList attachmentsList;

    public final Chip chip;

    /**
     * The graded card (grade and teacher feedback).
     */
    public final MaterialCardView gradeView;

    public final HaveQuestionView messageInput;

    public final ImageView ivTranslatedByGoogle;

    /**
     * The wait wheel shown while an upload runs.
     */
    public final WaitProgress submitButton;

    public final RecyclerView submissionsRecycler;

    public final MaterialToolbar toolbar;

    public final TextView dueDateView;

    public final TextView gradeText;

    public final ExpandableTextView instructionsView;

    public final MaterialTextView submissionText;

    public final TextView feedbackText;

    public final TextView titleView;

    public SubmitAssignmentViewModel mViewModel;

    public DataBindingBase(Object bindingComponent, View root, ExpandableAttachmentList attachmentsList, Chip chip, MaterialCardView gradeView, HaveQuestionView messageInput, ImageView ivTranslatedByGoogle, WaitProgress submitButton, RecyclerView submissionsRecycler, MaterialToolbar toolbar, TextView dueDateView, TextView gradeText, ExpandableTextView instructionsView, MaterialTextView submissionText, TextView feedbackText, TextView titleView) {
        // Five observed live data: current user, title, upload in progress, assignment, submit type.
        super(bindingComponent, root, 5);
        this.attachmentsList = attachmentsList;
        this.chip = chip;
        this.gradeView = gradeView;
        this.messageInput = messageInput;
        this.ivTranslatedByGoogle = ivTranslatedByGoogle;
        this.submitButton = submitButton;
        this.submissionsRecycler = submissionsRecycler;
        this.toolbar = toolbar;
        this.dueDateView = dueDateView;
        this.gradeText = gradeText;
        this.instructionsView = instructionsView;
        this.submissionText = submissionText;
        this.feedbackText = feedbackText;
        this.titleView = titleView;
    }

    public SubmitAssignmentViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(SubmitAssignmentViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (!(variable instanceof SubmitAssignmentViewModel)) {
            return false;
        }
        setViewModel((SubmitAssignmentViewModel) variable);
        return true;
    }
}
