/*
 * Sends a message. It sets status 1 on a copy, stores that copy locally and logs an analytics
 * event. It then resends the message through the use case and reloads the thread if sending fails.
 */
package app.chat.actions

import app.chat.analytics.MessageSentEvent
import app.chat.usecase.MessageResult
import app.classes.ClassItem
import app.prefs.DataHolder
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.MessageUI

class MessageSendHandler(
    private val viewModel: MessagesThreadViewModel,
    private val messageUi: MessageUI
) {
    suspend operator fun invoke() {
        // This local shadows the property, so every later use below, including the tracked message
        // type, reads this status-1 copy.
        val messageUi = messageUi.copy(status = 1)
        viewModel.messageMapper.toMessage(messageUi).run {

            viewModel.messagesRepository.insertMessage(this)

            // When no thread is selected, the thread id is an empty string.
            val threadId = viewModel.selectedThread.value?.id.orEmpty()

            viewModel.analyticsTracker.track(
                MessageSentEvent(
                    ((viewModel.mapper.state.value as DataHolder).data as ClassItem).classId,
                    threadId,
                    messageUi.messageType.name,
                )
            )

            val result = viewModel.resendMessageUseCase.invoke(this, updateMessageStatus = true)
            when (result) {
                is MessageResult.Error -> viewModel.loadThread()
                MessageResult.Success -> Unit
            }
        }
    }
}
