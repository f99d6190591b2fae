package app.chat.actions

import app.analytics.SentMessageParams
import app.chat2.ChatThreadSuccess
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.RecipientUI
import kotlinx.coroutines.delay

suspend fun MessagesThreadViewModel.sendThread(text: String) {
    val recipients: Collection<RecipientUI> = attachmentsStateSource.value
    val recipientUserIds = mutableListOf<String>()
    // The thread is created with the user ids of the selected recipients, in collection order.
    for (r in recipients) recipientUserIds.add(r.userId)
    val currentClassId = classRepository.selectedClass.value.data.id
    when (val result = createChatThreadUseCase(currentClassId, recipientUserIds)) {
        is ChatThreadSuccess -> {
            // Marks that the thread may have members and clears the connection-down flag before
            // opening it.
            _mayhaveMembers.value = true
            _connectionDown.emit(false)
            val threadUi = mapper.toThreadUI(result.data)

            analyticsTracker.sentChatThread(
                SentMessageParams(
                    classId = classRepository.selectedClass.value.data.id,
                    numOfParticipants = attachmentsState.value.size.toString()
                )
            )
            // The thread is opened and the message sent first, then the text is sent after a 500
            // ms pause.
            openThread(threadUi)
            sendMessage(threadUi.id)
            delay(500)
            sendText(text)
        }
        else -> {
            // Any non-success result reloads the thread instead of opening a new one.
            loadThread()
        }
    }
}
