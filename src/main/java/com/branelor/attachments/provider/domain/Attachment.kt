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
) : Parcelable
