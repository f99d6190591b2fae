package assignments

import javax.inject.Inject

/**
 * Loads assignments and the student's submission. Its loadSubmission (called by
 * LoadSubmissionSuspend, not in the build yet) waits on app.assignments.api.AssignmentApi and
 * AssignmentDTO, not in the build yet.
 */
class AssignmentsRepository @Inject constructor()
