package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentViewModel

internal suspend fun SubmitAssignmentViewModel.`LoadSubmissionSuspend`
(assignmentId: String): Unit {
  // Suspends until the submission flow completes, handing each emitted state to the collector in
  // mode 0.
  this.assignmentsRepository.loadSubmission(assignmentId).collect(AssignmentStateCollector(this, 0))
  }
