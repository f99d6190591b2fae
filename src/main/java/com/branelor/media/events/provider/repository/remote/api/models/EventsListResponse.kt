package com.branelor.media.events.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import serialization.JsonKey

/**
 * Both lists and meta may be absent; a missing key yields null, not an empty list.
 */
@Keep
data class EventsListResponse(
    @JsonKey("events") val events: List<EventDTO>? = null,
    @JsonKey("meta") val meta: MetaResponse? = null
)
