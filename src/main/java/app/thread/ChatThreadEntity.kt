package app.thread

/**
 * A row of the chats table.
 */
data class ChatThreadEntity(
    val id: String?,
    val termId: String?,
    val classId: String?,
    val channel: String?,
    val title: String?,
    val attachmentCount: Int,
    val lastMessageContent: String?,
    val lastMessageSendAt: String?,
    var unreadMessages: Boolean,
    var unreadMessagesCount: Int,
    val totalParticipants: Int,
    val flaggedMessage: Int,
    val flagged: Boolean,
    val wards: List<String>?,
    val sentBy: String?,
    val threadType: String?,
    val lastMessageReadAt: Long
)
