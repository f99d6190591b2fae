/*
 * Forwards the item's current state as a UIStateEvent on the view model's event channel.
 */
package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel

suspend fun ThreadSelectCollector(
    viewModel: MessagesThreadViewModel,
    f: MessageItemState
) {
    viewModel.eventChannel.emit(
        UIStateEvent(
            state = f.state
        )
    )
}
