package datasource

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.chat.ChatRepository
import app.chat.actions.toAttachmentUI
import app.prefs.ErrorState
import app.prefs.SuccessState
import attachment.AttachmentUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Pages of one thread's attachments for the thread attachments screen: the thread's attachment
 * messages from the chat API, page by page, each message's attachments in order.
 */
class AttachmentDataSourceFactory(
    private val repository: ChatRepository,
) : DataSource.Factory<String, AttachmentUI>() {

    private var chatThreadId = ""

    /** The latest source, so a failed load can be retried or its jobs cancelled. */
    var source: AttachmentDataSource? = null

    fun setChatThreadId(threadId: String) {
        chatThreadId = threadId
    }

    override fun create(): DataSource<String, AttachmentUI> =
        AttachmentDataSource(repository, chatThreadId).also { source = it }

    /** Drops the current source; the paged list then loads again from a new one. */
    fun invalidate() {
        source?.invalidate()
    }
}

/** Loads the pages after the first by the server's next-page token; a failed load keeps its retry. */
class AttachmentDataSource(
    private val repository: ChatRepository,
    private val chatThreadId: String,
) : PageKeyedDataSource<String, AttachmentUI>() {

    var retryAction: (() -> Unit)? = null

    val job = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, AttachmentUI>) {
        scope.launch {
            load(null, { retryAction = { loadInitial(params, callback) } }) { items, next ->
                callback.onResult(items, null, next)
            }
        }
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, AttachmentUI>) {
        scope.launch {
            load(params.key, { retryAction = { loadAfter(params, callback) } }) { items, next ->
                callback.onResult(items, next)
            }
        }
    }

    /** The list only grows forward. */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, AttachmentUI>) {}

    private suspend fun load(
        pageToken: String?,
        onError: () -> Unit,
        onPage: (List<AttachmentUI>, String?) -> Unit,
    ) {
        val result = com.bumptech.glide.d_2.V {
            repository.api.getChatThreadMessagesPage(
                chatThreadId,
                repository.accountId,
                "MESSAGES_FILTER_ATTACHMENTS",
                "IGNORE_LAST_MESSAGE_READ_AT",
                0L,
                pageToken,
            )
        }
        when (result) {
            is SuccessState -> {
                val items = repository.mapper.toChatThreadMessages(result.data).flatMap { message ->
                    message.messageAttachments.map { it.toAttachmentUI(message.createdAt) }
                }
                onPage(items, result.data?.nextPageToken?.takeIf { it.isNotEmpty() })
            }
            is ErrorState -> onError()
            else -> Unit
        }
    }
}
