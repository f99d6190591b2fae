package com.branelor.rooms.streams.provider.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A stream post's title and content in the reader's language.
 */
@Keep
data class TranslatedStreamPostResponseDTO(
    @SerializedName("streamId") val streamId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null
)
