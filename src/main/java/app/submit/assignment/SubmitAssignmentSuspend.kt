/*
 * Submits the draft by copying originalTitle (empty if null) as the response and the current
 * attachments into draftSubmission. It maps the draft to the submission UI type, then collects the
 * repository's submit flow into an AssignmentStateCollector built with 1, with upstream work moved
 * to Dispatchers.IO. Any Exception thrown on the way sets the upload progress to the error string.
 */
package app.submit.assignment

import com.branelor.palmsc.R
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun SubmitAssignmentViewModel.`SubmitAssignmentSuspend`
(): Unit {
  try {
    val a_2_3: String = this.originalTitle.value ?: ""
    val a_2_2 = this.attachments.value
    val a_ = this.draftSubmission.copy(response = a_2_3, attachments = a_2_2)
    // The draft is stored before mapping, so it keeps the new response and attachments even when
    // the submit fails.
    this.draftSubmission = a_
    val assignmentSubmission = this.mapper.toSubmissionUi(a_)
    this.submitAssignmentRepository.submitAssignment(assignmentSubmission)
        .flowOn(Dispatchers.IO)
        .collect(AssignmentStateCollector(this, 1))
  } catch (e: Exception) {
      this.setUploadProgress(R.string.submit_assignment_error)
    }
  }
