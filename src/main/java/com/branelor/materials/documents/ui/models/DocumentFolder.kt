package com.branelor.materials.documents.ui.models

/**
 * A documents folder with its entries. The root folder of the section is the rootDirectory;
 * folderName is the name the breadcrumbs show (the title when there is one).
 */
data class DocumentFolder(
    var folderId: Long = -1L,
    override val name: String = "",
    val title: String = "",
    val documents: List<Document> = emptyList(),
    val childFile: Boolean = false,
    val rootDirectory: Boolean = false,
    val parentId: Long? = null,
) : Document() {

    /** The folder's id; an unset id reads as null. */
    override var id: Long?
        get() = folderId.takeIf { it != -1L }
        set(value) {
            folderId = value ?: -1L
        }

    override val parentFolder: Boolean
        get() = false

    var folderName: String? = null
        get() = field ?: title.ifEmpty { name }
}
