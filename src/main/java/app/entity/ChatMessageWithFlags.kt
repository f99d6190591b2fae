package app.entity

/**
 * A stored message with its sender's row and the read receipts of its thread.
 */
data class ChatMessageWithFlags(
    val message: ChatMessageEntity?,
    val sender: ParticipantEntity?,
    val readReceipts: List<ReadReceiptEntity>
)
