package app.assessment

import app.core.common.parseIsoCalendar
import dates.dateFormats
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Binding adapters of the classwork and assessment screens.
 */
object AssessmentBindingAdapter {

    /**
     * The date part of a due, submitted or graded date; empty when there is none.
     */
    @JvmStatic
    fun formatDate(calendar: Calendar?): String =
        calendar?.let { SimpleDateFormat(dateFormats().datePattern).format(it.time) }.orEmpty()

    @JvmStatic
    fun formatTime(calendar: Calendar?): String =
        calendar?.let { SimpleDateFormat(dateFormats().timePattern).format(it.time) }.orEmpty()

    /**
     * The same for a date sent by the server as an ISO string.
     */
    @JvmStatic
    fun formatDate(isoDate: String?): String = if (isoDate.isNullOrEmpty()) "" else formatDate(isoDate.parseIsoCalendar())

    @JvmStatic
    fun formatTime(isoDate: String?): String = if (isoDate.isNullOrEmpty()) "" else formatTime(isoDate.parseIsoCalendar())
}
