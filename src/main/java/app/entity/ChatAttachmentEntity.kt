package app.entity

/**
 * An attachment of a stored message; the list is kept as JSON in the attachments column.
 */
data class ChatAttachmentEntity(
    val id: String?,
    val fileName: String?,
    val mimeType: String?,
    val url: String?,
    val flagged: Boolean
)
