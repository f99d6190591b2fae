package app.submit.assignment

import app.prefs.ErrorState
import app.prefs.LoadingState
import app.prefs.SuccessState
import app.prefs.UiState
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import drafts.SubmissionDraft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Takes the states of loading the assignment with the student's submission (mode 0: a
 * SuccessState carries the AssignmentUI) or of turning it in (mode 1) into the view model.
 */
class AssignmentStateCollector(
    private val viewModel: SubmitAssignmentViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {

    // The view-assignment screen loads on the background dispatcher: the LiveData are set on the main thread.
    override suspend fun emit(value: Any?): Unit = withContext(Dispatchers.Main.immediate) {
        viewModel._isLoading.value = value is LoadingState<*>
        when (mode) {
            0 -> if (value is SuccessState<*>) {
                val assignment = value.data as AssignmentUI
                val submission = assignment.submission
                viewModel._assignmentRef.value = assignment
                viewModel._attachments.value = submission.content.attachments
                viewModel._originalTitle.value = submission.content.content
                viewModel.draftSubmission = SubmissionDraft(
                    submissionId = submission.id,
                    response = submission.content.content,
                    attachments = submission.content.attachments
                )
                viewModel._submitType.value = when {
                    submission.grade.isNotEmpty() -> SubmissionStatus.Graded
                    submission.reviewed -> SubmissionStatus.Reviewed
                    else -> SubmissionStatus.TurnIn
                }
            }
            else -> when (value) {
                is SuccessState<*> -> viewModel._submitResult.value = UiState(true)
                is ErrorState<*> -> viewModel._submitResult.value = UiState(false)
            }
        }
    }
}
