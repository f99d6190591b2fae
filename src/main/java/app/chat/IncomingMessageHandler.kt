/*
 * Handles one incoming chat event by parsing its JSON into a message and storing it (translated
 * when the flag is on) if it has a participant id, then either publishing it or refreshing the
 * thread.
 */
package app.chat

import app.chat.dao.getSentMessages
import app.prefs.hasValue
import com.branelor.chat.provider.repository.remote.models.BodyDTO
import com.branelor.chat.provider.repository.remote.models.MessageDTO
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale

public suspend fun ChatRepository.incomingMessageHandler(
    currentTreadId: String?,
    eventPayloadJson: String?,
    threadState: String,
) {
    // Snapshot of locally sent messages for the thread, used below to recognise echoes of own
    // messages; the suspending stateIn waits for the first list, so value is filled.
    val threadMessages = messagesThreadDao.getSentMessages(currentTreadId)
        .map { entities -> entities.map { entity -> mapper(entity) } }
        .stateIn(scope)

    val bodyDTO =
        gson.fromJson(eventPayloadJson, BodyDTO::class.java)

    // The event body carries the message as a nested JSON string, so it is parsed twice.
    val messageDTO = gson.fromJson(bodyDTO?.payload, MessageDTO::class.java)
    mapper(messageDTO).run {
        if (createdBy.participantId.hasValue()) {
            if (flagManager.getFlag("rooms-messages-translations")) {
                // collectLatest suspends until the translation flow completes, so the
                // publish-or-refresh step below runs afterwards.
                translateMessage(id, Locale.getDefault().language).collectLatest {
                    languageStampedMessage(
                        this,
                        it
                    )
                }
            } else insertMessage(this)
        }

        // An own message that is already stored locally is published directly instead of refreshing the thread
        if (createdBy.userId == threadState && threadMessages.value.any { sent ->
                sent.deliveryId == deliveryId
            }) threadStateMutable.value = this
        else scope.launch { refreshChatThread(currentTreadId) }
    }
}
