/*
 * Emits ShowSubmitDialog once on the view model's events, returning only after emit does.
 */
package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentViewModel

internal suspend fun SubmitAssignmentViewModel.`ObserveSubmitEventSuspend`
(): Unit {
  this.events.emit(ShowSubmitDialog)
  }
