/*
 * Declares Retrofit endpoints for a section's staff directory, and both return the raw HTTP
 * response with a directory body.
 */
package app.staff.remote

import com.branelor.media.staff.provider.repository.remote.api.models.StaffDirectoryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StaffDirectoryApi {
    /**
     * Lists directories page by page, and Retrofit leaves null query parameters out of the URL.
     */
    @GET("v2/s/{sectionId}/directories.json")
    suspend fun listDirectories(
        @Path("sectionId") sectionId: Long?,
        @Query("filter_id") filterId: Long?,
        @Query("page_no") pageNumber: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<StaffDirectoryResponse>

    /**
     * Searches by free text and takes no paging parameters.
     */
    @GET("v2/s/{sectionId}/directories/search")
    suspend fun searchDirectories(
        @Path("sectionId") sectionId: Long?,
        @Query("filter_id") filterId: Long?,
        @Query("q") query: String?
    ): Response<StaffDirectoryResponse>
}
