package app.datetime.format

/** The clock the time pickers use: 24-hour or 12-hour. */
data class TimeFormat(val is24Hour: Boolean)
