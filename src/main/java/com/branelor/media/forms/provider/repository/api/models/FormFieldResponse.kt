package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import serialization.JsonKey

/**
 * Every field is optional with a default, so a missing key never fails parsing; isRequired
 * defaults to false.
 */
@Keep
data class FormFieldResponse(
    @JsonKey("id")
    val id: Long? = null,

    @JsonKey("name")
    val name: String? = null,

    @JsonKey("field_type")
    val fieldType: FormFieldTypes? = null,

    @JsonKey("is_required")
    val isRequired: Boolean = false,

    @JsonKey("label")
    val label: String? = null,

    @JsonKey("description")
    val description: String? = null,

    @JsonKey("items")
    val items: List<FormItemResponse>? = null
)
