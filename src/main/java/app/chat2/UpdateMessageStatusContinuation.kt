/*
 * Sends a message through the chat repository, then stores a copy whose status records the
 * outcome. It reports ReadyState on success or ChatErrorResult otherwise. Every state other than
 * SuccessState takes the failure path.
 */
package app.chat2

import app.prefs.SuccessState
import com.branelor.chat.provider.domain.models.Message
import messaging.ResendMessageUseCase

class UpdateMessageStatusContinuation(
    private val dependencies: ResendMessageUseCase,
    private val message: Message,
    private val isNew: Boolean
) {

    suspend fun updateStatus(): ContentState {
        // The message is stored locally whatever the send result: status 3 after success, status 2
        // after failure.
        return when (dependencies.chatRepository.sendMessage(message, isNew)) {
            is SuccessState -> {
                val messageStatus = message.copy(status = 3)
                dependencies.chatRepository.insertMessage(messageStatus)
                ReadyState.instance
            }
            else -> {
                val messageStatus = message.copy(status = 2)
                dependencies.chatRepository.insertMessage(messageStatus)
                // The error keeps its defaults, code 0 and an empty message, so the send failure's
                // details are not passed on.
                ChatErrorResult()
            }
        }
    }
}
