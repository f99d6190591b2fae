/*
 * A zero-argument action for a message in the thread screen, chosen by branch. Branch 0 resends
 * the event's message from a coroutine in the view model scope. Any other value retries the
 * message directly.
 */
package app.chat.actions

import androidx.lifecycle.viewModelScope
import com.branelor.chat.ui.MessagesThreadFragment
import kotlinx.coroutines.launch

class MessagesThreadActionLambda(
    private val fragment: MessagesThreadFragment,
    private val event: MessageEditEvent,
    private val branch: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (branch) {
            0 -> {
                MessagesThreadFragment.INITIAL_STATE
                val viewModel = fragment.viewModel
                val message = (event as MessageEditEvent).message
                viewModel.viewModelScope.launch {
                    viewModel.resendMessage(message)
                }
            }
            else -> {
                MessagesThreadFragment.INITIAL_STATE
                // Unlike branch 0, this runs on the caller's thread without starting a coroutine.
                fragment.viewModel.retryMessage((event as MessageEditEvent).message)
            }
        }
    }
}
