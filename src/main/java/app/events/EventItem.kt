package app.events

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An event as the lists show it. */
@Parcelize
data class EventItem(
    @JvmField val id: Long,
    @JvmField val feedId: Long?,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val location: String,
    @JvmField val allDay: Boolean,
    @JvmField val startDate: String,
    @JvmField val endDate: String,
    @JvmField val time: String,
    @JvmField val latitude: String,
    @JvmField val longitude: String,
) : Parcelable
