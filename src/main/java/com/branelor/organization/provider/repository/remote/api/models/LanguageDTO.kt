/*
 * Gson target for one language entry holding the "language" and "code" strings; absent keys stay
 * null.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LanguageDTO(
    @field:SerializedName("language")
    val language: String? = null,
    @field:SerializedName("code")
    val code: String? = null
)
