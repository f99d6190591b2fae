package com.branelor.rooms.streams.provider.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Asks for text in the given language (an ISO 639 code).
 */
@Keep
data class TranslatePostRequestDTO(
    @SerializedName("text") val text: String,
    @SerializedName("language") val language: String
)
