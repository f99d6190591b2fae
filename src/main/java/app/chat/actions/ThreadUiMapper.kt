/*
 * Converts a participants DTO into a ChatUI for the chat list. The DTO's chatThread is first
 * turned into a domain Chat, with every missing field replaced by a fallback. That Chat is then
 * copied into a ChatUI, along with its participants mapped by the view model's chat mapper. The
 * mapper is taken from the view model on each call.
 */
package app.chat.actions

import com.branelor.chat.ui.MessagesListViewModel
import app.entity.ChatParticipantsDto
import app.prefs.orFalse
import app.prefs.unboxInt
import app.prefs.unboxLong
import app.chat.models.Chat
import app.chat.model.ChatUI
import app.chat.model.ParticipantUI

class ThreadUiMapper(
    private val viewModel: MessagesListViewModel,
    private val rawResult: ChatParticipantsDto
) {
    suspend operator fun invoke(): ChatUI {
        val mapper = viewModel.chatMapper
        val threadDto = rawResult.chatThread
        // A null chatThread still yields a Chat built wholly from fallbacks: empty strings, the
        // unboxInt, unboxLong and orFalse defaults, and THREAD_TYPE_DEFAULT as the thread type.
        // The attachment count is turned into text here, so ChatUI receives it as a String.
        val domainChat = Chat(
            id = threadDto?.id.orEmpty(),
            termId = threadDto?.termId.orEmpty(),
            classId = threadDto?.classId.orEmpty(),
            channel = threadDto?.channel.orEmpty(),
            title = threadDto?.title.orEmpty(),
            attachmentCount = threadDto?.attachmentCount.unboxInt().toString(),
            lastMessageSent = threadDto?.lastMessageContent.orEmpty(),
            lastMessageSentAt = threadDto?.lastMessageSendAt.orEmpty(),
            unreadMessages = threadDto?.unreadMessages.orFalse(),
            unreadMessagesCount = threadDto?.unreadMessagesCount.unboxInt(),
            totalParticipants = threadDto?.totalParticipants.unboxInt(),
            flaggedMessageCount = threadDto?.flaggedMessage.unboxInt(),
            isFlagged = threadDto?.flagged.orFalse(),
            wards = threadDto?.wards.orEmpty(),
            sentBy = threadDto?.sentBy.orEmpty(),
            threadType = threadDto?.threadType ?: "THREAD_TYPE_DEFAULT",
            lastMessageReadAt = threadDto?.lastMessageReadAt.unboxLong(),
        )

        val participants = mutableListOf<ParticipantUI>()
        domainChat.participants.map {
            participants.add(mapper.getThreadParticipantUI(it))
        }

        // timeAgo receives the raw lastMessageSentAt text unchanged, and participants are copied
        // into a new ArrayList.
        return domainChat.run {
            ChatUI(
                threadId = id,
                title = title,
                attachmentCount = attachmentCount,
                timeAgo = lastMessageSentAt,
                unreadMessages = unreadMessages,
                unreadMessagesCount = unreadMessagesCount,
                participants = ArrayList(participants),
                lastMessage = lastMessageSent,
                totalParticipants = totalParticipants,
                flaggedMessageCount = flaggedMessageCount,
                isFlagged = isFlagged,
                wards = wards,
                sentBy = sentBy,
                threadType = threadType,
                lastMessageReadAt = lastMessageReadAt,
            )
        }
    }
}
