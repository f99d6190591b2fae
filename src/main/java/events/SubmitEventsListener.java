package events;

import app.databinding.submit.AbstractSubmitAssessmentBinding;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

/**
 * Clicks of the assessment screen's binding: 1 is the toolbar's back arrow (leave, offering to save),
 * 2 the submit button (the submit prompt with the progress).
 */
public interface SubmitEventsListener {

    default void onSubmitEvent(int sourceId) {
        SubmitAssessmentViewModel viewModel = ((AbstractSubmitAssessmentBinding) this).viewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            viewModel.onExitRequested();
        } else if (sourceId == 2) {
            viewModel.onSubmitRequested();
        }
    }
}
