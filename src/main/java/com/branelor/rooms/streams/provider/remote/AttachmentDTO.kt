package com.branelor.rooms.streams.provider.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A file attached to a stream post; every field may be missing.
 */
@Keep
data class AttachmentDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("mimeType") val mimeType: String? = null,
    @SerializedName("altText") val altText: String? = null,
    @SerializedName("isFlagged") val isFlagged: Boolean? = null
)
