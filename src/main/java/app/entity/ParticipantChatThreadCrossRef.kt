package app.entity

/**
 * Joins a thread (chats.chatThreadId) with one of its participants (ParticipantEntity.userId).
 */
data class ParticipantChatThreadCrossRef(
    val chatThreadId: String,
    val userId: String
)
