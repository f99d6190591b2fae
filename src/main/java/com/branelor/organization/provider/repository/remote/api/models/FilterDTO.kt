package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import serialization.Json

/**
 * Every field is nullable with a null default, so a partial filter object still parses.
 */
@Keep
data class FilterDTO(
    @field:Json("id")
    val id: Long? = null,

    @field:Json("name")
    val name: String? = null,

    @field:Json("position")
    val position: Int? = null
)
