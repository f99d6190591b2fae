/*
 * Maps the message with the view model's mapper, runs repository.clearPendingMessages on the IO
 * dispatcher, and collects the results through ThreadDetailsCollector with key 1.
 */
package app.chat.actions

import com.branelor.chat.ui.MessagesThreadDetailsViewModel
import com.branelor.chat.ui.models.MessageUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun MessagesThreadDetailsViewModel.clearMessageState(message: MessageUI) {
    repository.clearPendingMessages(mapper.toMessage(message))
        .flowOn(Dispatchers.IO)
        .collect(ThreadDetailsCollector(this, 1))
}
