package com.branelor.calendar.provider.cloud

import androidx.annotation.Keep
import bp.b_2

/**
 * A missing dates entry leaves this map null, not empty.
 */
@Keep
data class CalendarDatesMap(
    @field:b_2("dates") val dates: Map<String, Int>? = null
)
