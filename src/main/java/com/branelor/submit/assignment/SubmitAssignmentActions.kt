package com.branelor.submit.assignment

import androidx.lifecycle.viewModelScope
import app.submit.assignment.LoadSubmissionSuspend
import app.submit.assignment.SubmitAssignmentSuspend
import kotlinx.coroutines.launch

/**
 * Loads the assignment and the student's submission; loadingCompleted completes when that ends.
 */
fun SubmitAssignmentViewModel.loadSubmission(assignmentId: String) {
    viewModelScope.launch { LoadSubmissionSuspend(assignmentId) }
        .invokeOnCompletion { loadingCompleted.complete() }
}

/**
 * Turns the assignment in with the response and attachments of the draft.
 */
fun SubmitAssignmentViewModel.submit() {
    viewModelScope.launch { SubmitAssignmentSuspend() }
}
