/*
 * Wraps the mobile settings read from JSON; the field is null when the key is absent.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SettingsDTO(
    @SerializedName("mobile")
    val mobile: MobileDTO? = null
)
