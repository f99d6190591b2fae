package dates

/**
 * The date and time patterns the app shows dates with, and the one the server sends them in.
 */
class DateFormats(
    val datePattern: String = "MMM d, yyyy",
    val dateOnlyPattern: String = "MMM d, yyyy",
    val dateTimePattern: String = "MMM d, yyyy h:mm a",
    val timePattern: String = "h:mm a",
    val dayPattern: String = "EEEE, MMM d",
    /** A day and the month's name without a year ("Dec 14"), as the locale formats' dayAndMonthNamePattern: the notifications' dates, which come without one. */
    val dayAndMonthNamePattern: String = "MMM d",
    val serverDateTimePattern: String = "yyyy-MM-dd'T'HH:mm:ss",
)

fun dateFormats(): DateFormats = DateFormats()
