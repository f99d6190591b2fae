package messaging

import app.chat.ChatRepository
import app.chat2.ContentState
import app.chat2.UpdateMessageStatusContinuation
import com.branelor.chat.provider.domain.models.Message

/**
 * Sends a stored message again and stores it with the outcome.
 */
class ResendMessageUseCase(val chatRepository: ChatRepository) {
    suspend operator fun invoke(message: Message, isNew: Boolean): ContentState =
        UpdateMessageStatusContinuation(this, message, isNew).updateStatus()
}
