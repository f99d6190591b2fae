/*
 * Counterpart of clearMessageState using getPendingMessages: it maps the message, runs the flow on
 * the IO dispatcher and collects it through ThreadDetailsCollector with key 0.
 */
package app.chat.actions

import com.branelor.chat.ui.MessagesThreadDetailsViewModel
import com.branelor.chat.ui.models.MessageUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun MessagesThreadDetailsViewModel.setMessageState(message: MessageUI) {
    repository.getPendingMessages(mapper.toMessage(message))
        .flowOn(Dispatchers.IO)
        .collect(ThreadDetailsCollector(this, 0))
}
