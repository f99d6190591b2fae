/*
 * Wraps the container's current message state in a MessageEvent and emits it on the view model's
 * event channel.
 */
package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel

suspend fun MessageEventCollector(
    viewModel: MessagesThreadViewModel,
    f: MessageContainer
) {
    viewModel.eventChannel.emit(
        MessageEvent(
            message = f.state

        )
    )
}
