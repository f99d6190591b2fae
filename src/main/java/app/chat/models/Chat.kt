/*
 * Flat chat summary for listing, mostly strings with empty defaults, with participants and wards
 * as plain string lists.
 */
package app.chat.models

import com.branelor.chat.provider.domain.models.FlagDetails

/**
 * Callers must always pass isFlagged, wards and lastMessageReadAt. flagDetails defaults to a fresh
 * FlagDetails rather than null, and unreadMessages defaults to true.
 */
data class Chat(
    val id: String = "",
    val termId: String = "",
    val classId: String = "",
    val channel: String = "",
    val title: String = "",
    val attachmentCount: String = "",
    val lastMessageSent: String = "",
    val participants: List<String> = listOf(),
    val lastMessageSentAt: String = "",
    val unreadMessages: Boolean = true,
    val unreadMessagesCount: Int = 0,
    val totalParticipants: Int = 0,
    val flaggedMessageCount: Int = 0,
    val isFlagged: Boolean,
    val flagDetails: FlagDetails? = FlagDetails(),
    val wards: List<String>,
    val sentBy: String = "",
    val threadType: String = "",
    val lastMessageReadAt: Long,
)
