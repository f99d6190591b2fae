package app.chat.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.chat.ChatRepository
import app.chat.fetchMessages
import app.chat.languageStampedMessage
import app.entity.ChatMessageWithFlags
import app.prefs.FeatureFlags
import app.prefs.SuccessState
import kotlinx.coroutines.flow.collectLatest

/**
 * Fills the chat database with a thread's messages as the thread scrolls back, newest page first;
 * the thread itself reads the database. The older pages' token is kept as the thread's remote key.
 * With translations on, each fetched message is stored with its translation into [languageCode].
 */
@OptIn(ExperimentalPagingApi::class)
class ThreadFetchRequest(
    private val messagesRepository: ChatRepository,
    private val flagManager: FeatureFlags,
    private val threadId: String,
    private val lastReadAt: Long,
    private val languageCode: String,
) : RemoteMediator<Int, ChatMessageWithFlags>() {

    override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ChatMessageWithFlags>): MediatorResult {
        val pageToken = when (loadType) {
            LoadType.REFRESH -> null
            // The newest messages come first, so nothing is newer than the first page.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> messagesRepository.getRemoteKeys(threadId)?.nextKey
                ?: return MediatorResult.Success(endOfPaginationReached = true)
        }
        val result = com.bumptech.glide.d_2.V {
            fetchMessages(messagesRepository, threadId, messagesRepository.accountId, lastReadAt, pageToken)
        }
        if (result !is SuccessState) {
            return MediatorResult.Error(IllegalStateException("messages of thread $threadId not loaded"))
        }
        val page = messagesRepository.mapper.toMessagesList(result.data)
        messagesRepository.storeMessages(page.messages)
        messagesRepository.storeParticipants(result.data?.participants.orEmpty().map { messagesRepository.mapper.toParticipant(it) })
        if (flagManager.getFlag("rooms-messages-translations")) {
            page.messages.forEach { message ->
                messagesRepository.translateMessage(message.id, languageCode).collectLatest {
                    if (it is SuccessState) messagesRepository.languageStampedMessage(message, it)
                }
            }
        }
        val nextKey = page.nextPageToken
        if (nextKey.isEmpty()) {
            messagesRepository.deleteRemoteKeys(threadId)
        } else {
            messagesRepository.insertRemoteKey(nextKey, page.previousPageToken, threadId)
        }
        return MediatorResult.Success(endOfPaginationReached = nextKey.isEmpty())
    }
}
