package app.chat.actions

import androidx.paging.PagingData
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.MessageUI

/**
 * Coroutine that submits a [PagingData] update to the thread message adapter.
 */
class MessagesThreadAdapterUpdate(
    private val fragment: MessagesThreadFragment,
) {
    /**
     * Suspends inside submitData until this generation is replaced, so each update needs its own
     * collector call.
     */
    suspend operator fun invoke(item: PagingData<MessageUI>) {
        fragment.messagesThreadAdapter.submitData(item)
    }
}
