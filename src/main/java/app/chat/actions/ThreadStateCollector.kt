/*
 * Emits the single ThreadStateEvent object on the view model's event channel when invoked.
 */
package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel

class ThreadStateCollector(
    private val viewModel: MessagesThreadViewModel
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.emit(ThreadStateEvent)
    }
}
