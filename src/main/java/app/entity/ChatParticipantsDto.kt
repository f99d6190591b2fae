package app.entity

import app.thread.ChatThreadEntity

/**
 * A stored thread with its participants.
 */
data class ChatParticipantsDto(
    val chatThread: ChatThreadEntity?,
    val participants: List<ParticipantEntity>
)
