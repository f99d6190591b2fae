package app.chat.actions

import androidx.lifecycle.viewModelScope

import androidx.appcompat.app.AppCompatDelegate
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import app.chat.dao.getMessagesPage
import app.chat.paging.ThreadFetchRequest
import com.branelor.chat.ui.MessagesThreadFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine that loads the thread messages and submits each update to the thread adapter.
 */
class ThreadLoadCoroutine(
    private val fragment: MessagesThreadFragment,
) : suspend (CoroutineScope) -> Unit {

    /** The thread screen launches it as a coroutine block; the continuation argument is unused. */
    constructor(fragment: MessagesThreadFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val model = fragment.viewModel
        // The first application locale sets the translation language; with none set, the device
        // default language is used.
        val locales = AppCompatDelegate.getApplicationLocales()
        val threadId = model.selectedThread.value?.id.orEmpty()
        // Pages of 20 messages read from the chat database, which ThreadFetchRequest fills from
        // the server; cached in the view model scope.
        @OptIn(ExperimentalPagingApi::class)
        val pagingData = Pager(
            PagingConfig(20),
            null,
            ThreadFetchRequest(
                messagesRepository = model.messagesRepository,
                flagManager = model.flagManager,
                threadId = threadId,
                lastReadAt = model.selectedThread.value?.lastMessageReadAt ?: 0L,
                languageCode = (
                    locales[0]?.language
                        ?: Locale.getDefault().language
                    ),
            )
        ) { model.messagesRepository.messagesThreadDao.getMessagesPage(threadId) }
            .flow
            .map { page -> page.map { MessageUiMapper(model).invoke(it) } }
            .cachedIn(model.viewModelScope)
        val messagesThreadAdapterUpdate = MessagesThreadAdapterUpdate(fragment)
        // Each emitted PagingData is submitted to the adapter in order as it arrives.
        pagingData.collectLatest { messagesThreadAdapterUpdate(it) }
    }
}
