package models

/** An event of a school's events section. */
data class Event(
    val id: Long,
    val title: String,
    val location: String,
    val description: String,
    val allDay: Boolean,
    val startDate: String,
    val endDate: String,
    val lat: String,
    val long: String,
    val displayTimeSingleStart: String,
    val displayTimeSingleEnd: String,
)
