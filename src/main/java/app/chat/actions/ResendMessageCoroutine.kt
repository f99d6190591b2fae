package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.MessageUI

// Only messages with status 2 are stored again
suspend fun MessagesThreadViewModel.resendMessage(message: MessageUI) {
    // Any other status leaves the message untouched, so calling this has no effect.
    if (message.status == 2) {
        messagesRepository.insertMessage(message.toMessage())
    }
}
