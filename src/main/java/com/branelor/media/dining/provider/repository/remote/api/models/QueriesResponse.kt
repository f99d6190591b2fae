package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import serialization.JsonKey

/**
 * Every field defaults to null, so a response missing any key still parses and callers must handle
 * absent values.
 */
@Keep
data class QueriesResponse(
    @JsonKey("id") val id: Int? = null,
    @JsonKey("name") val name: String? = null,
    @JsonKey("position") val position: Int? = null,
)
