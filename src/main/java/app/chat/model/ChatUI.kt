/*
 * Holds one chat thread row's data and derives display values from it once, at construction; the
 * sender is found by matching the first comma-separated part of title against each participant's
 * full name.
 */
package app.chat.model

import com.branelor.palmsc.R

data class ChatUI(
    val threadId: String,
    val title: String,
    val attachmentCount: String,
    val timeAgo: String,
    val unreadMessages: Boolean,
    val unreadMessagesCount: Int,
    val participants: ArrayList<ParticipantUI>,
    val lastMessage: String,
    val totalParticipants: Int,
    val flaggedMessageCount: Int,
    val isFlagged: Boolean,
    val wards: List<String>,
    val sentBy: String,
    val threadType: String,
    val lastMessageReadAt: Long
) {
    /**
     * These derived vals are computed in the constructor, so later changes to the participants
     * ArrayList do not show up in them.
     */
    val participantNames = participants.joinToString { it.getFullName() }
    val senderAvatar =
        participants.find { title.split(",").firstOrNull() == it.getFullName() }?.avatar ?: ""
    val senderRole =
        participants.find { title.split(",").firstOrNull() == it.getFullName() }?.role
            ?: R.string.staff_participant
    /**
     * find keeps the first exact match, and with none the title's first part is used: for title "A
     * B,C D", senderName is "A B" and titleHead is "C D".
     */
    val senderName =
        participants.find { title.split(",").firstOrNull() == it.getFullName() }?.getFullName()
            ?: title.split(",").firstOrNull() ?: ""

    val titleHead =
        title.split(",").lastOrNull() ?: ""
    val lastParticipantAvatar = participants.lastOrNull()?.avatar ?: ""

    /**
     * The row shows two avatars: the sender's, and the first participant's or the count of the
     * others when there are more than three.
     */
    val participantsCount get() = totalParticipants
    val firstParticipantName = participants.firstOrNull()?.getFullName() ?: ""
    val firstParticipantAvatar = participants.firstOrNull()?.avatar ?: ""
}
