/*
 * Wraps the "languages" JSON array as LanguageDTO items; the list is null when the key is missing.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LanguagesResponse(
    @field:SerializedName("languages")
    val languages: List<LanguageDTO>? = null
)
