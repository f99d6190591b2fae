package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel

class MessagesThreadLoadCoroutine(
    private val model: MessagesThreadViewModel,
    private val scope: MessagesThreadActions,
) {
    suspend operator fun invoke() {
        // The scope argument must be a RemoveMessageFlag, otherwise the cast throws.
        model.eventChannel.emit(MessageSubmitted((scope as RemoveMessageFlag).message))
    }
}
