package chat

/** The fields of a sent chat message that go with the SendChatMessage analytics event. */
data class SentMessageParams(
    val classId: String,
    val productSection: String,
    val threadId: String,
    val messageType: String,
)
