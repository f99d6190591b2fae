/*
 * Collects the view model's event flow with a kind 1 ViewAssignmentEventHandler. That handler
 * shows a snackbar for a submit success, and for a sent message it shows a snackbar and navigates
 * up. SubmissionResultCollector wraps this for launching.
 */
package app.submit.assignment

import com.branelor.submit.assignment.ViewAssignmentFragment

suspend fun collectSubmissionResults(fragment: ViewAssignmentFragment) {
    fragment.viewModel.eventsFlow.collect(ViewAssignmentEventHandler(fragment,
        1))
}

/** [collectSubmissionResults] as a coroutine body for the fragment's lifecycle scope. */
class SubmissionResultCollector(
    private val fragment: ViewAssignmentFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        collectSubmissionResults(fragment)
    }
}
