/*
 * Gson wrapper whose "calendars" field holds the CalendarDatesMap, both fields optional.
 */
package com.branelor.calendar.provider.cloud

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CalendarDatesResponse(
    @field:SerializedName("calendars") val datesMap: CalendarDatesMap? = null
)
