/*
 * Retrofit endpoint that fetches calendar dates for one year, with an optional filter that
 * Retrofit leaves out of the query when null.
 */
package app.calendar.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.branelor.calendar.provider.cloud.CalendarDatesResponse
import retrofit2.Response

interface CalendarApi {
    @GET("v2/s/[section_id]/calendar")
    suspend fun fetchCalendarDates(
        @Query("filter") filters: String?,
        @Query("year") year: Int
    ): Response<CalendarDatesResponse>
}
