package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.provider.domain.models.MessageAttachment
import app.chat.events.MessageSentEvent
import app.chat.models.MessageType
import app.chat2.EmptyState
import app.chat2.ThreadErrorResult
import attachment.AttachmentUI

/**
 * Sends the composed message and then resets the composer state whatever the result.
 */
private suspend fun MessagesThreadViewModel.sendMessageLambda(
    newThreadId: String
) {
    // Tracking runs before the send, so a failed send is still counted; an absent thread gives an
    // empty senderId.
    dispatchingProvider.trackSentMessage(
        event = MessageSentEvent(
            orgId = classRepository.classStateRef.value.value.id,
            senderId = selectedThread.value?.id ?: "",
            messageType = MessageType.MESSAGE_TYPE_DEFAULT.name,
        )
    )
    // The selected thread id goes to newThreadId and the argument goes to threadId.
    val result = sendMessageUseCase.invoke(
        newThreadId = selectedThread.value?.id ?: "",
        threadId = newThreadId,
        attachments = mutableListOf<AttachmentUI>().apply {
            // Scrolled attachments come before pending ones; null sources add nothing.
            addAll(scrollLiveSource.value ?: listOf())
            addAll(pendingAttachmentsLiveSource.value ?: listOf())
        }.map { attatchmentUI ->
            MessageAttachment(
                id = attatchmentUI.id,
                fileName = attatchmentUI.fileName,
                name = attatchmentUI.fileName,
                mimeType = attatchmentUI.mimeType,
                url = attatchmentUI.url,
                isFlagged = attatchmentUI.flagged
            )
        },
        sendAnnotated = true
    )
    when (result) {
        is ThreadErrorResult -> {
            // On error the thread is reloaded so the view shows the server state again.
            loadThread()
        }

        EmptyState -> {
            // An empty result switches the screen to existing-thread mode.
            threadType.value = ThreadMode.ExistingThread
        }

        else -> Unit
    }
    // Clearing runs after every outcome, so attachments are dropped even when sending fails.
    scrollLive.value = listOf()
    pendingAttachmentsLive.value = listOf()
    threadIdLive.value = null
}
