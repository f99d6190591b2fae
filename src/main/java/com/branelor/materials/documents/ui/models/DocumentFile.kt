package com.branelor.materials.documents.ui.models

/**
 * A file (or link) in a documents folder. childFile marks a file shown from a sub-folder (search
 * results), parentFolder whether its folder is to be named beside it.
 */
data class DocumentFile(
    override val id: Long = -1L,
    override val name: String = "",
    val mimeType: String? = null,
    val fileExtension: String? = null,
    val fileSize: String? = null,
    val url: String? = null,
    val downloadUrl: String = "",
    val childFile: Boolean = false,
    override val parentFolder: Boolean = false,
    val createdAt: String? = null,
) : Document()
