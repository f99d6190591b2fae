/*
 * Retrofit service: one suspending GET fetches an assignment by id and returns the full HTTP
 * response wrapping its AssignmentDTO.
 */
package app.assignments.api

import com.branelor.assignments.provider.repository.models.AssignmentDTO
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.Response as ApiResponse

interface AssignmentApi {
    @GET("v1/assignments/{assignment_id}")
    suspend fun getAssignment(@Path("assignment_id") assignmentId: String): ApiResponse<AssignmentDTO>
}
