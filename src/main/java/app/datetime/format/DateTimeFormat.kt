package app.datetime.format

/**
 * The date and time patterns of one locale (GB, MX, ...): each locale's format gives every pattern;
 * the full date-time pattern defaults to the day-month-year pattern followed by the time.
 */
abstract class DateTimeFormat {
    abstract val timeFormatPattern: String
    abstract val dayMonthAndYearPattern: String
    abstract val dayAndMonthNamePattern: String
    abstract val fullWeekDatePattern: String
    abstract val yearAndMonthPattern: String
    abstract val yearAndWeekPattern: String
    abstract val weekStartDay: String
    abstract val dayAndMonthPattern: String
    abstract val streamsDateTimePattern: String
    abstract val dayMonthNameAndYearPattern: String
    open val fullDateTimePattern: String
        get() = "$dayMonthNameAndYearPattern $timeFormatPattern"
}
