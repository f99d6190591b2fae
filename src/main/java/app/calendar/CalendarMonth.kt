package app.calendar

/**
 * Data model for rendering calendar data as
 * presented to the user.
 */
data class CalendarMonth(
    val yearMonth: String,
    val title: String,
    val days: List<CalendarDay>,
)
