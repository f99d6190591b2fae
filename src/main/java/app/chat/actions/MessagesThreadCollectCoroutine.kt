package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel

class MessagesThreadCollectCoroutine(
    private val model: MessagesThreadViewModel,
    private val scope: MessagesThreadActions,
) {
    suspend operator fun invoke() {
        // The scope argument must be a FlagMessage, otherwise the cast throws; emit suspends
        // until the channel accepts.
        model.eventChannel.emit(MessageSelectedEvent((scope as FlagMessage).message))
    }
}
