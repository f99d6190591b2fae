/*
 * Gson reads a feature-flag JSON object into this; a missing or null "forms_service_enabled" key
 * leaves isFormsEnabled null.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeatureFlagsDTO(
    @field:SerializedName("forms_service_enabled")
    val isFormsEnabled: Boolean? = null,
)
