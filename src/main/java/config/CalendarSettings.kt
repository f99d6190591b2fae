package config

import java.util.Calendar

/**
 * The calendar strip's settings. The first day of the week follows the device locale, as the month
 * grids built with Calendar.firstDayOfWeek do: "sun", "mon", "sat", or "" for another day.
 */
class CalendarSettings {
    fun firstDayOfWeek(): String = when (Calendar.getInstance().firstDayOfWeek) {
        Calendar.SUNDAY -> "sun"
        Calendar.MONDAY -> "mon"
        Calendar.SATURDAY -> "sat"
        else -> ""
    }
}

fun calendarSettings() = CalendarSettings()
