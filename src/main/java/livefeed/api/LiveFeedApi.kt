/*
 * Declares the Retrofit call that fetches one page of live feeds and returns the raw HTTP response
 * for the caller to check.
 */
package livefeed.api

import com.branelor.media.livefeed.provider.repository.remote.models.LiveFeedListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LiveFeedApi {
    /**
     * Retrofit leaves a null filter_id out of the query.
     */
    @GET("v2/s/[section_id]/live_feeds.json")
    suspend fun getLiveFeeds(
        @Query("filter_id") filter_id: Long?,
        @Query("page_no") page: Int,
        @Query("page_size") page_size: Int,
        @Query("max_images") maxImages: Int
    ): Response<LiveFeedListResponse>
}
