/*
 * Declares the Retrofit call that loads one page of a dining section's menus.
 */
package dining.api

import com.branelor.media.dining.provider.repository.remote.api.models.MenusResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MenusApi {

    /**
     * Retrofit leaves out any null query argument, so unset paging values are not sent.
     */
    @GET("v2/s/{dining_section_id}/menus.json")
    suspend fun fetchMenus(
        @Path("dining_section_id") sectionId: Long,
        @Query("query_id") queryId: Long?,
        @Query("page_no") page: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<MenusResponse>

}
