/*
 * Loads the submission for one assignment by collecting the repository's loadSubmission flow into
 * an AssignmentStateCollector built with the model and 0. It also wraps that call in a class whose
 * invoke can serve as a coroutine body.
 */
package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentViewModel

internal suspend fun SubmitAssignmentViewModel.`LoadSubmissionSuspend`
(assignmentId: String): Unit {
  // Suspends until the flow completes. SubmitAssignmentSuspend uses the same collector type, built
  // with 1 instead.
  this.assignmentsRepository.loadSubmission(assignmentId).collect(AssignmentStateCollector(this, 0))
  }

/** The submission load as a coroutine body for launch: runs LoadSubmissionSuspend on the model. */
class LoadSubmissionSuspend(
    private val model: SubmitAssignmentViewModel,
    private val assignmentId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        model.LoadSubmissionSuspend(assignmentId)
    }
}
