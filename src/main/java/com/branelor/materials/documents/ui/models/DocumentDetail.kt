package com.branelor.materials.documents.ui.models

import attachment.AttachmentType

/**
 * What the details screen shows of a file or folder.
 */
data class DocumentDetail(
    val id: Long = -1L,
    val name: String = "",
    val mimeType: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val downloadUrl: String? = null,
    val sharedWith: String = "",
    val owner: Owner = Owner(),
    val path: String? = null,
    val size: String? = null,
    val isShared: Boolean = false,
) {
    val isFolder: Boolean
        get() = AttachmentType.FOLDER.matches(mimeType)
}
