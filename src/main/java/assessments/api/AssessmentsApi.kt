/*
 * Retrofit interface for the remote endpoints of one assessment, each keyed by the assessment id
 * in the URL path. It can fetch the questions, fetch the student's submission, post answers and
 * fetch the student's results. Every call suspends and returns a Response, so callers check the
 * status and the body themselves.
 */
package assessments.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import com.branelor.rooms.assessments.provider.remote.models.QuestionListDTO
import com.branelor.rooms.assessments.provider.remote.models.ResultsDTO
import com.branelor.rooms.assessments.provider.remote.models.SubmissionResponseDTO
import com.branelor.rooms.assessments.provider.remote.models.SubmitAnswersDTO

interface AssessmentsApi {
    @GET("v1/assessments/{assessment_id}/questions")
    suspend fun getQuestions(
        @Path("assessment_id") assessmentId: String
    ): Response<QuestionListDTO>

    @GET("v1/assessments/{assessment_id}/student_submission")
    suspend fun getStudentSubmission(
        @Path("assessment_id") assessmentId: String
    ): Response<SubmissionResponseDTO>

    /**
     * The configured converter serialises the body from SubmitAnswersDTO, and the reply body is
     * left untyped as Any.
     */
    @POST("v1/assessments/{assessment_id}/answers")
    suspend fun submitAnswers(
        @Path("assessment_id") assessmentId: String,
        @Body body: SubmitAnswersDTO
    ): Response<Any>

    @GET("v1/assessments/{assessment_id}/student_results")
    suspend fun getResults(
        @Path("assessment_id") assessmentId: String
    ): Response<ResultsDTO>
}
