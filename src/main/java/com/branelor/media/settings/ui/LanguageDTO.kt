/*
 * Gson model of one language entry, read from JSON keys "language" and "code".
 */
package com.branelor.media.settings.ui

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LanguageDTO(
    @SerializedName("language")
    val language: String,
    @SerializedName("code")
    val code: String
)
