package messaging

import app.chat.ChatRepository
import app.chat.models.Association
import app.chat2.ActionResult
import app.chat2.CreateMessageContinuation
import com.branelor.chat.provider.domain.models.MessageAttachment
import app.rooms.wards.WardsRepository

/**
 * Sends a new message from the current user to a thread: the message is stored locally first, then
 * sent, then stored again with the send's outcome.
 */
class SendMessageUseCase(
    val roomsInfoRepository: WardsRepository,
    val messageProcessor: ChatRepository
) {
    suspend operator fun invoke(
        chatId: String,
        text: String,
        userIds: List<String?>? = null,
        association: Association? = null,
        isNew: Boolean = false,
        attachments: List<MessageAttachment> = emptyList()
    ): ActionResult = CreateMessageContinuation(this, chatId, text, userIds, association, isNew, attachments).create()
}
