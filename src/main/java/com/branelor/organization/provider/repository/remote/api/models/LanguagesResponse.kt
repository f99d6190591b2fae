package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import serialization.Json

/**
 * Null when the key is missing, which differs from an empty list.
 */
@Keep
data class LanguagesResponse(
    @field:Json("languages")
    val languages: List<LanguageDTO>? = null
)
