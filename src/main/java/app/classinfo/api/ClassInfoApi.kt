package app.classinfo.api

import com.branelor.rooms.classinfo.provider.repository.remote.api.models.ClassInfoDTO
import com.branelor.rooms.classinfo.provider.repository.remote.api.models.TeachersListDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Class details and the class's staff, from the rooms API.
 */
interface ClassInfoApi {
    @GET("v1/classes/{class_id}")
    suspend fun getClassInfo(@Path("class_id") classId: String): Response<ClassInfoDTO>

    @GET("v1/classes/{class_id}/staff")
    suspend fun getTeachers(@Path("class_id") classId: String): Response<TeachersListDTO>
}
