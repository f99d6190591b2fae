package submitassignment

import app.submission.AssignmentSubmission
import submissionresponse.SubmissionHistoriesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SubmitAssignmentApi {
    /**
     * Every recorded version of the submission, oldest first.
     */
    @GET("v1/submissions/{submission_id}/histories")
    suspend fun getSubmissionHistories(@Path("submission_id") submissionId: String): Response<SubmissionHistoriesResponse>

    /**
     * Turns the submission in with its response text and the ids of its uploaded files.
     */
    @POST("v1/submissions/{submission_id}/turn_in")
    suspend fun turnIn(
        @Path("submission_id") submissionId: String,
        @Body submission: AssignmentSubmission
    ): Response<Any>
}
