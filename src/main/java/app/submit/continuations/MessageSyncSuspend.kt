/*
 * Sends the message named by the worker input, notifies the repository and stores it, then waits
 * through messageTimeout; any exception is logged, the message is stored again with status 2, and
 * a fallback is returned.
 */
package app.submit.continuations

import com.branelor.chat.provider.domain.models.Message
import com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker
import factory.ChatInputFactory
import factory.ChatInputFallback
import logging.plantLogger

internal suspend fun AssignmentMessageThreadWorker.messageSync(): ChatInputFactory {
    // A missing id falls back to an empty string, which is still passed to the lookup.
    val messageId = inputData.getString("message_id") ?: ""
    // The message is loaded outside the try, so a failed lookup propagates instead of reaching the
    // fallback.
    val message = chatRepository.fetchThreadDetails(messageId)
    try {
        chatRepository.onMessageStatusChanged(message)
        chatRepository.sendMessage(message, false)
        chatRepository.insertMessage(message)
        return messageTimeout(message)
    } catch (e: Exception) {
        plantLogger.e(e.message)
    }
    // Sending failed: store the message again with status 2
    val resendMessage = message.copy(status = 2)
    chatRepository.onMessageStatusChanged(resendMessage)
    chatRepository.insertMessage(resendMessage)
    return ChatInputFallback()
}
