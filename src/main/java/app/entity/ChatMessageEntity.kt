package app.entity

/**
 * A row of MessageEntity. id is the local row id; messageId the id the app gave the message when
 * sending it, backendId the server's id.
 */
data class ChatMessageEntity(
    val id: Long,
    val messageId: String?,
    val backendId: String?,
    val threadId: String?,
    val content: String?,
    val createdAt: String?,
    val attachments: List<ChatAttachmentEntity>?,
    val association: Association?,
    val status: Int,
    val createdBy: String?,
    val flagged: Boolean,
    val flagId: String?,
    val flagDetails: ChatFlagDetails?,
    val messageType: String?,
    val visibility: String?,
    val translatedContent: String?,
    val translatedLanguage: String?
)
