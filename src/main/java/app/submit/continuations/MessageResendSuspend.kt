/*
 * Notifies the repository of a message's status change, then stores a rebuilt copy; messageTimeout
 * runs this on each item that passes its sync filter.
 */
package app.submit.continuations

import com.branelor.chat.provider.domain.models.Message
import com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker

internal suspend fun AssignmentMessageThreadWorker.messageResend(it: Message) {
    // The notice uses the message as received, before the rebuilt copy is stored.
    chatRepository.onMessageStatusChanged(it)
    // Rebuild the message, leaving the remaining fields at their defaults
    chatRepository.insertMessage(
        Message(
            id = it.id,
            chatThreadId = it.chatThreadId,
            createdAt = it.createdAt,
            createdBy = it.createdBy,
            association = it.association,
            messageAttachments = it.messageAttachments,
            content = it.content,
            readReceipts = it.readReceipts,
            status = it.status
        )
    )
}
