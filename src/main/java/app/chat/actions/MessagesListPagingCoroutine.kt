package app.chat.actions

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.data.ChatThreadsSource
import app.flows.SwitchFlow
import app.lambdas.SwitchFunction
import app.paging.CallbackRunnable
import com.branelor.chat.ui.MessagesListFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Builds the paged messages flow, caches it in the view model scope and
 * hands every snapshot to [MessagesListLoadCoroutine].
 */
class MessagesListPagingCoroutine(
    private val fragment: MessagesListFragment,
    private val layoutManager: LinearLayoutManager,
) {
    suspend operator fun invoke() {
        MessagesListFragment.DEFAULT_STATE
        val viewModel = fragment.viewModel
        // Page size matches the 20 passed to SwitchFunction; change both together.
        val config = PagingConfig(pageSize = 20)
        val pager = CallbackRunnable(
            config,
            ChatThreadsSource(viewModel.repository),
            SwitchFunction(20, viewModel)
        ).flow
        // Caching in the view model scope keeps loaded pages across fragment view recreation.
        val cachedIn = SwitchFlow(4, pager, viewModel).cachedIn(viewModel.viewModelScope)
        val collector = MessagesListLoadCoroutine(fragment, layoutManager)
        // collectLatest cancels an unfinished handling of an older snapshot when a newer one
        // arrives.
        cachedIn.collectLatest { collector.invoke(it) }
    }
}
