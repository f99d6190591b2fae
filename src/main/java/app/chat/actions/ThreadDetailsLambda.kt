/*
 * Callback for a thread details fragment whose kind picks the work: kind 0 expects one message
 * and, when it is non-null, launches three separate coroutines in the details view model's scope
 * to set and clear its state and collect details, while other kinds expect a message list for an
 * adapter.
 */
package app.chat.actions

import com.branelor.chat.ui.MessagesThreadDetailsFragment
import com.branelor.chat.ui.models.MessageUI
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ThreadDetailsLambda(
    private val threadDetailsFragment: MessagesThreadDetailsFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(toBeUpdate: Any?) {
        if (kind == 0) {
            val message = toBeUpdate as MessageUI?
            if (message == null) return
            with(threadDetailsFragment.getThreadDetailsViewModel()) {
                viewModelScope.launch { message.setMessageState(this@with) }
                viewModelScope.launch { message.clearMessageState(this@with) }
                viewModelScope.launch { collectThreadDetails(this@with) }
            }
        } else {
            val list = toBeUpdate as List<MessageUI>
            updateAdapter(list = list)
        }
    }

    private fun updateAdapter(list: List<MessageUI>) {
        // Kind 1 goes to adapter, other non-zero kinds to adapter2.
        if (kind == 1) {
            threadDetailsFragment.adapter.submitList(list)
        } else {
            threadDetailsFragment.adapter2.submitList(list)
        }
    }
}
