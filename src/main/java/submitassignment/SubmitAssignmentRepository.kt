package submitassignment

import javax.inject.Inject

/**
 * Sends a student's assignment submission. Its submitAssignment (called by SubmitAssignmentSuspend,
 * not in the build yet) waits on a submissions endpoint, which neither the app's APIs nor the
 * backend have yet.
 */
class SubmitAssignmentRepository @Inject constructor()
