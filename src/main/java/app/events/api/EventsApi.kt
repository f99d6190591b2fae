/*
 * Retrofit definition of one paged events endpoint, where the section id fills the URL path and
 * the other arguments become query parameters.
 */
package app.events.api

import com.branelor.media.events.provider.repository.remote.api.models.EventsListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventsApi {
    /**
     * A null filterId drops filter_id from the query; the raw Response lets callers check the HTTP
     * status.
     */
    @GET("v2/s/{events_section_id}/events.json")
    suspend fun fetchEvents(
        @Path("events_section_id") sectionId: Long,
        @Query("filter_id") filterId: Long?,
        @Query("date") date: String,
        @Query("page_no") page: Int,
        @Query("page_size") pageSize: Int,
    ): Response<EventsListResponse>
}
