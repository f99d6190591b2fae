package app.submit.assignment

import com.branelor.submit.assignment.ViewAssignmentFragment

suspend fun collectSubmissionResults(fragment: ViewAssignmentFragment) {
    // Kind 1 shows a snackbar for each submit or message-sent result.
    fragment.viewModel.eventsFlow.collect(ViewAssignmentEventHandler(fragment,
        1))
}
