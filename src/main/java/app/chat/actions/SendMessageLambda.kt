/*
 * Sends the composed text with the chosen images and pending attachments to the selected thread,
 * reacts to the result, then clears the compose state.
 */
package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.provider.domain.models.MessageAttachment
import app.chat2.EmptyState
import app.chat2.ThreadErrorResult
import attachment.AttachmentUI

internal suspend fun MessagesThreadViewModel.sendMessageLambda(
    newThreadId: String
) {
    // The selected thread id is the thread to send to and the argument the text.
    val result = sendMessageUseCase.invoke(
        chatId = selectedThread.value?.id ?: "",
        text = newThreadId,
        attachments = mutableListOf<AttachmentUI>().apply {
            // Images come first, then pending attachments; a null list adds nothing, and each
            // entry's name is copied from its fileName.
            addAll(selectedImages.value ?: listOf())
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
        isNew = true
    )
    // An error reloads the thread, the empty state switches the screen to existing-thread mode,
    // and any other result changes nothing here.
    when (result) {
        is ThreadErrorResult -> {
            loadThread()
        }

        EmptyState.instance -> {
            threadType.value = ThreadMode.ExistingThread
        }

        else -> Unit
    }
    // Runs after every result, errors included.
    selectedImages.value = listOf()
    pendingAttachmentsLive.value = listOf()
    threadIdLive.value = null
}
