package com.branelor.calendar.provider.cloud

import androidx.annotation.Keep
import bp.b_2

/**
 * datesMap defaults to null, so callers must null-check before reading dates.
 */
@Keep
data class CalendarDatesResponse(
    @field:b_2("calendars") val datesMap: CalendarDatesMap? = null
)
