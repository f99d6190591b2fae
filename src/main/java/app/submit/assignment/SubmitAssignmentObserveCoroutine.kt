/*
 * Collects UI events, enqueuing one message worker per emitted id.
 */
package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentFragment

suspend fun SubmitAssignmentFragment.observeUiEvents() {
    viewModel.uiEvents.collect(AssignmentMessageCollector(this, 0))
}
