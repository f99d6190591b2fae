package app.chat2

import app.core.FormsRepository
import com.branelor.chat.provider.domain.models.Message

class UpdateMessageStatusContinuation(
    private val dependencies: FormsRepository,
    private val message: Message,
    private val isNew: Boolean
) {

    suspend fun updateStatus(): MessagesListArgs {
        // The message is stored locally whatever the send result: flag 3 after success, flag 2
        // after failure.
        return when (dependencies.chatRepository.sendMessage(message = message, isNew = isNew)) {
            is SuccessState -> {
                val messageStatus = message.copy(flag = 3)
                dependencies.chatRepository.insertMessage(message = messageStatus)
                ReadyState
            }
            else -> {
                val messageStatus = message.copy(flag = 2)
                dependencies.chatRepository.insertMessage(message = messageStatus)
                // The error carries only its defaults, code 0 and an empty message, whatever the
                // send failure was.
                ChatErrorResult()
            }
        }
    }
}
