package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import serialization.Json

/**
 * Null unless the payload carries a "forms" value; no fallback is set here.
 */
@Keep
data class LinksDTO(
    @field:Json("forms")
    val forms: String? = null
)
