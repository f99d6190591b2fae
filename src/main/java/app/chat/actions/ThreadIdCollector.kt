/*
 * Emits the id of the container's state as a ThreadIdEvent on the view model's event channel.
 */
package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel

suspend fun ThreadIdCollector(
    viewModel: MessagesThreadViewModel,
    f: ThreadIdContainer
) {
    viewModel.eventChannel.emit(
        ThreadIdEvent(
            threadId = f.state.id
        )
    )
}
