/*
 * Sends one message on the IO dispatcher and waits up to ten seconds for the repository's thread
 * state to report it again; any exception, the timeout included, marks the message status 2,
 * stores it and returns failure.
 */
package chat.sync

import androidx.work.ListenableWorker.Result
import com.branelor.chat.ui.worker.MessageThreadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal class MessageThreadSyncJob(val worker: MessageThreadWorker) {

    suspend fun run() = withContext(Dispatchers.IO) {
        val deliveryId = worker.inputData.getString("message_id") ?: ""
        val message = worker.messageThreadRepository.fetchThreadDetails(deliveryId)
        try {
            worker.messageThreadRepository.run {
                onMessageStatusChanged(message)
                sendMessage(message, true)
                insertMessage(message)
            }
            // A timeout throws here and lands in the catch; a thread-state flow that completes
            // first yields null.
            withTimeout(10_000L) { waitForMessageStatus(message) }
        } catch (e: Exception) {
            val message = message.copy(status = 2)
            worker.messageThreadRepository.run {
                onMessageStatusChanged(message)
                insertMessage(message)
            }
            Result.failure()
        }
    }
}
