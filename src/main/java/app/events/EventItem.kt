package app.events

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An event as the lists show it. */
@Parcelize
data class EventItem(
    val id: Long,
    val feedId: Long?,
    val title: String,
    val description: String,
    val location: String,
    val allDay: Boolean,
    val startDate: String,
    val endDate: String,
    val time: String,
    val latitude: String,
    val longitude: String,
) : Parcelable
