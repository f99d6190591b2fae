/*
 * Waits up to six seconds for the first element of an IndexedFlow built over MessageSyncFilter on
 * the non-null thread state, resending each filtered item on the way.
 */
package app.submit.continuations

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import com.branelor.chat.provider.domain.models.Message
import com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker
import factory.ChatInputFactory
import app.flow.IndexedFlow
import kotlinx.coroutines.withTimeout
import sync.MessageSyncFilter

internal suspend fun AssignmentMessageThreadWorker.messageTimeout(message: Message): ChatInputFactory {
    // On expiry withTimeout throws TimeoutCancellationException, which messageSync catches as an
    // Exception.
    return withTimeout(6000L) {
        IndexedFlow(
                MessageSyncFilter(chatRepository.threadState.filterNotNull(), message, 1).onEach(
                    { messageResend(it) }
                ),
                15
            ).first() as ChatInputFactory
    }
}
