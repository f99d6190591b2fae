/*
 * Reads the "forms" string from a links JSON object; null when absent.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LinksDTO(
    @field:SerializedName("forms")
    val forms: String? = null
)
