/*
 * Emits the participants whose read receipts on the stored copy of a message predate its creation,
 * excluding the sender.
 */
package app.chat


import chat.Participant
import app.prefs.parseTimestamp
import app.prefs.unboxLong
import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.flow.FlowCollector

public suspend fun ChatRepository.pendingMessagesSync(
    message: Message,
    flowCollector: FlowCollector<List<Participant>>,
) {
    messagesThreadDao.getMessageById(message.deliveryId)?.let { messageWithFlags ->
        // Read receipts of other participants that were read before the message was created
        messageWithFlags.readReceipts?.ifEmpty { null }?.filter {
            it.userId != (messageWithFlags.sender?.userId ?: "") &&
                    it.readAtTimestamp < messageWithFlags.message?.createdAt.parseTimestamp().unboxLong()
        }?.map {
            mapper.toChatParticipant(
                messagesThreadDao.getParticipantById(it.userId)
            )
        }
    }.let {
        // Exactly one list is emitted per call, empty when the message or its receipts are
        // missing.
        flowCollector.emit(it ?: emptyList())
    }
}
