/*
 * Retrofit declaration for fetching one page of a section's combined feed. Retrofit leaves null
 * filter, page or size values out of the query string, but maxImages is always sent.
 */
package feed.api

import com.branelor.app.home.combined.provider.api.models.ValsaLinListDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ValsaLinApi {
    @GET("v2/s/{section_id}/combined_feeds.json")
    suspend fun fetchCombinedFeeds(
        @Path("section_id") sectionId: Long,
        @Query("filter_id") filterId: Long?,
        @Query("page_no") page: Int?,
        @Query("page_size") pageSize: Int?,
        @Query("max_images") maxImages: Int
    ): Response<ValsaLinListDTO>
}
