/*
 * Creates a chat thread for the current class with the selected recipients' user ids; on
 * ChatThreadSuccess it updates the member and offline flags, opens the thread and sends the text.
 */
package app.chat.actions

import app.chat2.ChatThreadSuccess
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.RecipientUI
import kotlinx.coroutines.delay

suspend fun MessagesThreadViewModel.sendThread(text: String) {
    val recipients: Collection<RecipientUI> = attachmentsStateSource.value
    val recipientUserIds = mutableListOf<String>()
    for (r in recipients) recipientUserIds.add(r.userId)
    val currentClassId = classRepository.classState.value.data.id
    when (val result = createChatThreadUseCase(currentClassId, recipientUserIds)) {
        is ChatThreadSuccess -> {
            membersLive.value = true
            isOffline.emit(false)
            val threadUi = result.data.toThreadUI()

            openThread(threadUi)
            sendMessage(threadUi.id)
            delay(500)
            sendText(text)
        }
        else -> {
            // Any other result reloads the thread, and the text is not sent.
            loadThread()
        }
    }
}
