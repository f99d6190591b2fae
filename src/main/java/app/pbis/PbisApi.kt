package app.pbis

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The behaviour (PBIS) endpoints of the rooms API: a student's overview and notes in a class, and the class's rewards. */
interface PbisApi {
    @GET("v1/classes/{class_id}/pbis/students/{student_id}")
    suspend fun fetchStudentOverview(
        @Path("class_id") classId: String,
        @Path("student_id") studentId: String
    ): Response<StudentOverview>

    @GET("v1/classes/{class_id}/pbis/students/{student_id}/notes")
    suspend fun fetchStudentNotes(
        @Path("class_id") classId: String,
        @Path("student_id") studentId: String
    ): Response<List<PbisNote>>

    @GET("v1/classes/{class_id}/pbis/rewards")
    suspend fun fetchClassRewards(@Path("class_id") classId: String): Response<List<PbisIncentive>>
}
