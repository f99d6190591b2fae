package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import serialization.Json

/**
 * Both fields default to null, so entries missing a name or code still parse.
 */
@Keep
data class LanguageDTO(
    @field:Json("language")
    val language: String? = null,
    @field:Json("code")
    val code: String? = null
)
