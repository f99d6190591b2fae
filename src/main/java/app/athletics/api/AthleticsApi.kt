/*
 * Declares a Retrofit endpoint that fetches scores and schedules as a suspending call, returning
 * the raw Response so callers can check the status before reading the body.
 */
package app.athletics.api

import com.branelor.media.athletics.provider.repository.models.AthleticsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AthleticsApi {

    /**
     * Retrofit leaves a null date, page or page size out of the query string.
     */
    @GET("v2/s/[section_id]/scores_schedules.json")
    suspend fun getScoresSchedules(
        @Query("filter_id") filterIds: String,
        @Query("date") date: String?,
        @Query("page_no") page: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<AthleticsResponse>
}
