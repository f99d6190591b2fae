package app.chat.actions

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.dao.getThreads
import app.chat.data.ChatThreadsSource
import com.branelor.chat.ui.MessagesListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

/**
 * Builds the paged messages flow, caches it in the view model scope and
 * hands every snapshot to [MessagesListLoadCoroutine].
 */
class MessagesListPagingCoroutine(
    private val fragment: MessagesListFragment,
    private val layoutManager: LinearLayoutManager,
) {
    @OptIn(ExperimentalPagingApi::class)
    suspend operator fun invoke() {
        MessagesListFragment.DEFAULT_STATE
        val viewModel = fragment.viewModel
        // Pages of 20 threads of the selected class, read from the chat database that
        // ChatThreadsSource fills.
        val config = PagingConfig(pageSize = 20)
        val classId = viewModel.classesRepository.classState.value.data.id
        val pager = Pager(
            config,
            null,
            ChatThreadsSource(viewModel.repository, classId)
        ) { viewModel.repository.messagesListDao.getThreads(classId) }.flow
        // Caching in the view model scope keeps loaded pages across fragment view recreation.
        val cachedIn = pager
            .map { page -> page.map { ThreadUiMapper(viewModel, it).invoke() } }
            .cachedIn(viewModel.viewModelScope)
        val collector = MessagesListLoadCoroutine(fragment, layoutManager)
        // collectLatest cancels an unfinished handling of an older snapshot when a newer one
        // arrives.
        cachedIn.collectLatest { collector.invoke(it) }
    }
}
