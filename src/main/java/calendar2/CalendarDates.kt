/*
 * Wraps a mutable list of date strings, any of which may be null.
 */
package calendar2

data class CalendarDates(val dates: MutableList<String?>)
