/*
 * Gson reads one event into this class. Every field is nullable with a null default, so absent
 * keys stay null. Start and end arrive as preformatted strings, and coordinates come as strings
 * that must be parsed before numeric use.
 */
package com.branelor.media.events.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventDTO(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("venue") val venue: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("all_day") val allDay: Boolean? = null,
    @SerializedName("formatted_start") val formattedStart: String? = null,
    @SerializedName("formatted_end") val formattedEnd: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null
)
