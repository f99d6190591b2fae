package com.branelor.materials.documents.ui.models

import android.os.Parcelable
import app.documents.events.OwnerUI
import kotlinx.parcelize.Parcelize

/**
 * A file handed to the download dialog.
 */
@Parcelize
data class DocumentsFileUI(
    val id: String?,
    val fileName: String?,
    val fileExtension: String?,
    val url: String?,
    val mimeType: String?,
    val size: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val path: String?,
    val owner: OwnerUI,
    val sharedWith: String?,
) : Parcelable
