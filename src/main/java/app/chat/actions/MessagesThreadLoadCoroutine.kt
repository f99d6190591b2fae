package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel
import com.bumptech.glide.c_2

class MessagesThreadLoadCoroutine(
    private val model: MessagesThreadViewModel,
    private val scope: c_2,
) {
    suspend operator fun invoke() {
        // The scope argument must be a RemoveMessageFlagOptions, otherwise the cast throws.
        model.eventChannel.send(MessageSubmitted((scope as RemoveMessageFlagOptions).message))
    }
}
