package com.branelor.attachments.provider.domain

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A file or link attached to a post, a submission or a message. endpoint is the address a file is
 * uploaded to, public_url the one it is read from; size is the file length in bytes.
 */
@Keep
@Parcelize
data class Attachment(
    val id: String = "",
    val endpoint: String = "",
    val public_url: String = "",
    val download_url: String = "",
    val fileName: String = "",
    val mime_type: String = "",
    val isFlagged: Boolean = false,
    val size: Long = 0L
) : Parcelable {
    /** An attachment already on the server, under the names the submit screen gives it. */
    constructor(id: String, thumbnailURL: String, url: String, name: String, type: String, requiresAuthentication: Boolean) :
        this(id = id, public_url = url, download_url = thumbnailURL, fileName = name, mime_type = type, isFlagged = requiresAuthentication)
}
