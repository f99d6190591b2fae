/*
 * Handles each paging snapshot of the chat threads list, called by MessagesListPagingCoroutine
 * from collectLatest. It reads and changes state held by the fragment: its arguments, viewModel,
 * binding and isFirstLoad.
 */
package app.chat.actions

import android.os.Bundle
import androidx.activity.SwitchRunnable
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.MessagesListBinding
import com.branelor.chat.ui.MessagesListFragment
import app.chat.model.ChatUI
import kotlinx.coroutines.launch

/**
 * Submits each paging snapshot to the list adapter, opens a thread passed in the
 * arguments and, on the first load, posts a scroll action when the list is near the top.
 */
class MessagesListLoadCoroutine(
    private val fragment: MessagesListFragment,
    private val layoutManager: LinearLayoutManager,
) {
    suspend operator fun invoke(loadState: PagingData<ChatUI>) {
        fragment.adapter.submitData(loadState)
        val args = fragment.arguments
        if (args != null) {
            val threadId = args.getString("chatThreadId")
            if (threadId != null) {
                // Clearing the arguments means later snapshots find no chatThreadId, so the thread
                // is opened only once for a given argument set.
                fragment.arguments?.clear()
                val navArgs = fragment.navArgs.value as MessagesListArgs
                (Bundle().apply {
                    putString("chatThreadId", navArgs.chatThreadId)
                }).clear()
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    // This is launched in viewModelScope rather than in the collecting coroutine,
                    // so when collectLatest cancels this call for a newer snapshot, the load keeps
                    // running.
                    ThreadLoader(viewModel, threadId).invoke()
                }
            }
        }
        if (fragment.isFirstLoad) {
            val lastVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            // The call returns -1 when no item is fully visible, which also passes this check; for
            // example, positions 0 to 3 post the runnable and position 4 does not.
            if (lastVisiblePosition <= 3) {
                val recyclerView = (fragment.binding as MessagesListBinding).messagesList
                recyclerView.post(SwitchRunnable(15, fragment))
            }
        }
    }
}
