/*
 * Sends the ThreadInitState event through the thread view model's event channel.
 */
package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel

class MessagesThreadInitCoroutine(
    private val model: MessagesThreadViewModel,
) {
    suspend operator fun invoke() {
        model.eventChannel.emit(ThreadInitState)
    }
}
