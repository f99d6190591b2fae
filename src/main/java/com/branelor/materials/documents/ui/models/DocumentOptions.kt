package com.branelor.materials.documents.ui.models

import android.os.Parcelable
import attachment.AttachmentType
import kotlinx.parcelize.Parcelize

/**
 * The document an options sheet, the preview and a download act on.
 */
@Parcelize
data class DocumentOptions(
    val id: Long,
    val name: String,
    val mimeType: String?,
    val url: String?,
    val downloadUrl: String,
) : Parcelable {

    fun isFolder(): Boolean = AttachmentType.FOLDER.matches(mimeType)

    fun isLink(): Boolean = AttachmentType.LINK.matches(mimeType)
}
