/*
 * Reads a submission's success flag, which stays false when the key is absent.
 */
package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitFormResponse(
    @SerializedName("success")
    val isSuccess: Boolean = false,
)
