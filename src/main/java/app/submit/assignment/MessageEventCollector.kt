package app.submit.assignment

import com.branelor.submit.assignment.ViewAssignmentFragment

// Hands every emitted message id to the worker launcher; the shared flow never completes.
suspend fun collectMessageEvents(fragment: ViewAssignmentFragment) {
    // This suspends until the calling coroutine is cancelled.
    fragment.viewModel.messageIdFlow.collect(ViewAssignmentEventHandler(fragment, 0))
}
