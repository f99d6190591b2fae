package sync

import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The thread states of [upstream] that report [message] again (kind 1: the same delivery id), as
 * the server gives them back once the message is sent.
 */
class MessageSyncFilter(private val upstream: Flow<Message>, private val message: Message, val kind: Int) : Flow<Message> {
    override suspend fun collect(collector: FlowCollector<Message>) {
        upstream.collect { if (it.deliveryId == message.deliveryId) collector.emit(it) }
    }
}
