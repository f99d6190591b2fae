/*
 * Full chat thread record that holds a typed last Message and Participant objects rather than
 * plain strings.
 */
package app.chat.models

import chat.Participant
import com.branelor.chat.provider.domain.models.Message

/**
 * Only threadType has a default, an empty string, so every other field must be supplied.
 */
data class ChatThread(
    val id: String,
    val termId: String,
    val classId: String,
    val channel: String,
    val title: String,
    val attachmentCount: String,
    val lastMessageSent: Message,
    val participants: List<Participant>,
    val unreadMessages: Boolean,
    val unreadMessagesCount: Int,
    val totalParticipants: Int,
    val flaggedMessageCount: Int,
    val createdBy: String,
    val threadType: String = "",
    val lastMessageReadAt: Long
)
