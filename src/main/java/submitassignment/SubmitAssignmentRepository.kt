package submitassignment

import app.prefs.LoadingState
import app.prefs.Resource
import app.submission.AssignmentSubmission
import com.bumptech.glide.d_2
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Sends a student's assignment submission (rooms host).
 */
class SubmitAssignmentRepository @Inject constructor(private val api: SubmitAssignmentApi) {

    /**
     * The submission's history, as the call's outcome.
     */
    suspend fun getSubmissionHistories(submissionId: String) = d_2.V { api.getSubmissionHistories(submissionId) }

    /**
     * Loading, then the outcome of turning the submission in.
     */
    fun submitAssignment(submission: AssignmentSubmission): Flow<Resource<Any>> = flow {
        emit(LoadingState())
        emit(d_2.V { api.turnIn(submission.submissionId, submission) })
    }
}
