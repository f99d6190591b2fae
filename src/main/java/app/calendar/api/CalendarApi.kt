package app.calendar.api

import av.f_2
import av.t_2
import com.branelor.calendar.provider.cloud.CalendarDatesResponse
import yu.p0_2

interface CalendarApi {
    /**
     * The section segment is filled in by the client before the request; the filter string and
     * year are sent as query parameters.
     */
    @f_2("v2/s/[section_id]/calendar")
    suspend fun fetchCalendarDates(
        @t_2("filter") filters: String,
        @t_2("year") year: Int
    ): p0_2<CalendarDatesResponse>
}
