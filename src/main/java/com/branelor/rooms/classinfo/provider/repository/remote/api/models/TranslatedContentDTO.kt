package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep

import json.JsonName

/**
 * Description stays null when the key is missing from the payload.
 */
@Keep
data class TranslatedContentDTO(
    @JsonName("description") val description: String? = null
)
