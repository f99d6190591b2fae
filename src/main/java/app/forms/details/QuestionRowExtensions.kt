package app.forms.details

import android.view.View
import app.attachments.AttachmentDialogs
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Tags of the date and time pickers of a date-time question. */
const val ONSITE__DATE_PICKER = "onsite_date_picker"
const val ONSITE_TIME_PICKER = "onsite_time_picker"

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** A stored answer date ("2024-03-05", UTC) in milliseconds. */
fun String.dateMilliseconds(): Long =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.parse(this)?.time ?: 0L

/** A picked date (UTC milliseconds) as the row shows it, e.g. "Mar 5, 2024". */
fun Long.monthDayYearFormat(): String =
    SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(this)

/** A picked time as the row shows and stores it, e.g. "3:45 PM". */
fun View.timePickerFormat(hour: Int, minute: Int): String = AttachmentDialogs.formatTime(hour, minute)
