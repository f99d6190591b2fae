package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import serialization.JsonKey

/**
 * Each constant maps to the field_type string in its JsonKey; renaming a constant is safe,
 * changing a key breaks matching.
 */
@Keep
enum class FormFieldTypes {
    @JsonKey("input_field")
    INPUT_FIELD,
    @JsonKey("text_area_field")
    TEXT_AREA_FIELD,
    @JsonKey("text_separator")
    TEXT_SEPARATOR,
    @JsonKey("date_field")
    DATE_FIELD,
    @JsonKey("dropdown_field")
    DROPDOWN_FIELD,
    @JsonKey("yes_no_field")
    YES_NO_FIELD,
    @JsonKey("email_field")
    EMAIL_FIELD,
    @JsonKey("phone_field")
    PHONE_FIELD,
    @JsonKey("checkbox_field")
    CHECKBOX_FIELD,
    @JsonKey("website_field")
    WEBSITE_FIELD
}
