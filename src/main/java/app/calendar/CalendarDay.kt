/*
 * Holds one calendar cell: its date key and the text it shows.
 */
package app.calendar

data class CalendarDay(
    val yearMonthDay: String,
    val text: String,
)
