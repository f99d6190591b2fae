package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel
import com.bumptech.glide.c_2

class MessagesThreadCollectCoroutine(
    private val model: MessagesThreadViewModel,
    private val scope: c_2,
) {
    suspend operator fun invoke() {
        // The scope argument must be a FlagMessageEvent, otherwise the cast throws; send suspends
        // until the channel accepts.
        model.eventChannel.send(MessageSelectedEvent((scope as FlagMessageEvent).message))
    }
}
