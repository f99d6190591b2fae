package chat.sync

import kotlinx.coroutines.flow.filterNotNull
import androidx.work.ListenableWorker.Result
import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

// Waits for the repository to report the given message again and turns it into a worker result.
internal suspend fun MessageThreadSyncJob.waitForMessageStatus(message: Message) =
    worker.messageThreadRepository.threadState.filterNotNull()
        .filter { it.deliveryId == message.deliveryId }
        .map { Result.success() }
        .firstOrNull()
