/*
 * A date or time form field that keeps the date text and the time text apart. It builds its answer
 * from dateTimeType and adds the current zone offset whenever a time is part of the answer.
 */
package app.model

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DateQuestion(
    id: Int,
    title: String,
    description: String,
    required: Boolean,
    val dateTimeType: String,
    position: Int,
) : FieldItem(id, title, description, required, position) {
    @JvmField var dateText = ""
    @JvmField var timeText = ""

    /**
     * Setting the answer only replaces dateText, so the time part must go through timeText.
     * Reading gives dateText for "date", text like "10:30 +0200" for "time", and the date, time
     * and offset joined by spaces for any other type.
     */
    override var answer: Any
        /** A picked date ("2024-03-05") is stored as the date part of the answer. */
        set(value) {
            dateText = value.toString()
        }
        get() = when (dateTimeType) {
            "date" -> dateText
            "time" -> "$timeText $utcOffset"
            else -> "$dateText $timeText $utcOffset"
        }

    /**
     * Any type other than "date" or "time" needs both parts to be non-blank.
     */
    override val isAnswered: Boolean
        get() = when (dateTimeType) {
            "date" -> dateText.isNotBlank()
            "time" -> timeText.isNotBlank()
            else -> dateText.isNotBlank() && timeText.isNotBlank()
        }

    override val hasError: Boolean
        get() = required && !isAnswered

    // Zone offset in "Z" pattern form, e.g. +0200
    private val utcOffset: String
        get() {
            // The UTC calendar only supplies the current instant. SimpleDateFormat formats that
            // instant in its own zone, which is the default zone here.
            val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault())
            return SimpleDateFormat("Z", Locale.getDefault()).format(calendar.time)
        }
}
