/*
 * Holds the server's reply to creating an attachment, read by Gson from mostly camelCase keys,
 * though alt_text keeps a snake_case key.
 */
package com.branelor.attachments.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isFlagged is the only property without a default, so Kotlin code that builds this must always
 * supply it.
 */
@Keep
data class CreateAttachmentResponse (
    @SerializedName("id") val id: String? = null,
    @SerializedName("presignedUrl") val presigned_url: String? = null,
    @SerializedName("publicUrl") val public_url: String? = null,
    @SerializedName("fileName") val file_name: String? = null,
    @SerializedName("mimeType") val mime_type: String? = null,
    @SerializedName("alt_text") val alt_text: String? = null,
    @SerializedName("isFlagged") val isFlagged: Boolean,
)
