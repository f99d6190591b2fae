package com.branelor.materials.documents.ui.models

/**
 * One entry of a documents folder: a [DocumentFile] or a [DocumentFolder].
 */
sealed class Document {
    abstract val id: Long?
    abstract val name: String
    abstract val parentFolder: Boolean
}
