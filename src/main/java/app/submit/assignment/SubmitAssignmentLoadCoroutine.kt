/*
 * Collects the view model's events flow until cancelled, showing result snackbars.
 */
package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentFragment

suspend fun SubmitAssignmentFragment.loadEvents() {
    viewModel.eventsFlow.collect(AssignmentMessageCollector(this, 1))
}
