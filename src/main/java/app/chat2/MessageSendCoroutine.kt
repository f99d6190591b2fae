/*
 * Stores an outgoing message before and after sending it, so the stored copy ends with status 3
 * when the send returns a SuccessState and status 2 otherwise.
 */
package app.chat2

import app.prefs.SuccessState
import com.branelor.chat.provider.domain.models.Message
import messaging.SendMessageUseCase

class MessageSendCoroutine(
    private val scope: SendMessageUseCase,
    private val message: Message,
    private val notify: Boolean,
) {
    // Stores the message, sends it, then stores it again with the resulting status.
    suspend operator fun invoke(): ActionResult {
        scope.messageProcessor.insertMessage(message)
        // Only a SuccessState counts as sent; any other return gives ThreadErrorResult.
        return when (scope.messageProcessor.sendMessage(message, notify)) {
            is SuccessState<*> -> {
                scope.messageProcessor.insertMessage(message.copy(status = 3))
                EmptyState.instance
            }
            else -> {
                scope.messageProcessor.insertMessage(message.copy(status = 2))
                ThreadErrorResult()
            }
        }
    }
}
