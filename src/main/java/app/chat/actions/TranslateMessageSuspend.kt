/*
 * Translates a message into the device language and passes each flow result to LaunchSendMessage;
 * collectLatest cancels an unfinished handler when a newer result arrives.
 */
package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel

import java.util.Locale

import kotlinx.coroutines.flow.collectLatest

suspend fun TranslateMessageSuspend(
    viewModel: MessagesThreadViewModel,
    action: MessageAction) {
    viewModel.messagesRepository.translateMessage(
        (action as TranslateMessage).id,
        Locale.getDefault().language
    ).collectLatest { response ->
        LaunchSendMessage(viewModel, action, response)
    }
}
