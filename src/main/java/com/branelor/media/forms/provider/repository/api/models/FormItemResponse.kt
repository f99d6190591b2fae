package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import serialization.JsonKey

/**
 * Both fields default to null, so an item without id or name still parses.
 */
@Keep
data class FormItemResponse(
    @JsonKey("id")
    val id: Long? = null,

    @JsonKey("name")
    val name: String? = null
)
