/*
 * Retrofit calls for a ward's class list, a directory's access check and one class's settings,
 * each returning the raw Response for callers to inspect.
 */
package yd

import com.branelor.rooms.classes.provider.repository.models.ClassSettingsDTO
import com.branelor.rooms.classes.provider.repository.models.ClassesDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ClassesApi {

    /**
     * The ward id goes in a header and the sort key in the query.
     */
    @GET("v1/classes_teachers")
    suspend fun fetchClassesForTeachers(
        @Header("Lms-Ward-Id") wardId: String,
        @Query("order_by") order: String,
    ): Response<ClassesDTO>

    @GET("/v1/directories/{compose_id}/access")
    suspend fun fetchDirectoryAccess(@Path("compose_id") id: String): Response<Any>

    @GET("v1/classes/{class_id}/settings")
    suspend fun fetchClassSettings(@Path("class_id") classId: String): Response<ClassSettingsDTO>
}
