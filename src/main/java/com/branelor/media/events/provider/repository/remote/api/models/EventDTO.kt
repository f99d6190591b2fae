package com.branelor.media.events.provider.repository.remote.api.models

import androidx.annotation.Keep
import serialization.JsonKey

/**
 * All fields are nullable. Times arrive as preformatted strings, and coordinates as strings rather
 * than numbers.
 */
@Keep
data class EventDTO(
    @JsonKey("id") val id: Long? = null,
    @JsonKey("title") val title: String? = null,
    @JsonKey("venue") val venue: String? = null,
    @JsonKey("description") val description: String? = null,
    @JsonKey("all_day") val allDay: Boolean? = null,
    @JsonKey("formatted_start") val formattedStart: String? = null,
    @JsonKey("formatted_end") val formattedEnd: String? = null,
    @JsonKey("latitude") val latitude: String? = null,
    @JsonKey("longitude") val longitude: String? = null
)
