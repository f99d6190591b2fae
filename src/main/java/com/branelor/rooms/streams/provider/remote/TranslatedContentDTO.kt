package com.branelor.rooms.streams.provider.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A post's text in the reader's language: name is the translated title, instructions the body.
 */
@Keep
data class TranslatedContentDTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("instructions") val instructions: String? = null
)
