/*
 * Wraps the form object found under the JSON key form.
 */
package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FormsRequestResponse(
    @SerializedName("form")
    val form: FormResponse? = null,
)
