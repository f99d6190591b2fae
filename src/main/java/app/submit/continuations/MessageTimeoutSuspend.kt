package app.submit.continuations

import com.branelor.chat.provider.domain.models.Message
import com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker
import factory.ChatInputFactory
import app.flow.IndexedFlow
import kotlinx.coroutines.withTimeout
import sync.MessageSyncFilter

/**
 * Throws TimeoutCancellationException if no result arrives within 6000 ms; the caller's catch then
 * stores the message with status 2.
 */
internal suspend fun AssignmentMessageThreadWorker.messageTimeout(message: Message): ChatInputFactory {
    return withTimeout(6000L) {
        com.bumptech.glide.e_2.v(
            IndexedFlow(
                com.bumptech.glide.e_2.Q(
                    { messageResend(it) },
                    MessageSyncFilter(com.bumptech.glide.e_2.u(chatRepository.threadState), message, 1)
                ),
                15
            )
        ) as ChatInputFactory
    }
}
