/*
 * Maps the field_type strings sent by the API to enum constants through @SerializedName. Gson
 * reads an unknown string as null, which the nullable FormFieldResponse.fieldType can hold.
 */
package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class FormFieldTypes {
    @SerializedName("input_field")
    INPUT_FIELD,
    @SerializedName("text_area_field")
    TEXT_AREA_FIELD,
    @SerializedName("text_separator")
    TEXT_SEPARATOR,
    @SerializedName("date_field")
    DATE_FIELD,
    @SerializedName("dropdown_field")
    DROPDOWN_FIELD,
    @SerializedName("yes_no_field")
    YES_NO_FIELD,
    @SerializedName("email_field")
    EMAIL_FIELD,
    @SerializedName("phone_field")
    PHONE_FIELD,
    @SerializedName("checkbox_field")
    CHECKBOX_FIELD,
    @SerializedName("website_field")
    WEBSITE_FIELD
}
