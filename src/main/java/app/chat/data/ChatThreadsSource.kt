package app.chat.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.chat.ChatRepository
import app.entity.ChatParticipantsDto
import app.prefs.SuccessState
import kotlinx.coroutines.flow.first

/**
 * Fills the chat database with the class's threads, page by page, as the messages list scrolls;
 * the list itself reads the database. The next page's token is kept as the class's remote key.
 */
@OptIn(ExperimentalPagingApi::class)
class ChatThreadsSource(
    private val repository: ChatRepository,
    private val classId: String
) : RemoteMediator<Int, ChatParticipantsDto>() {

    override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ChatParticipantsDto>): MediatorResult {
        val keyId = "class_$classId"
        val pageToken = when (loadType) {
            LoadType.REFRESH -> null
            // Threads are listed newest first, so nothing comes before the first page.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> repository.getRemoteKeys(keyId)?.nextKey
                ?: return MediatorResult.Success(endOfPaginationReached = true)
        }
        return when (val result = repository.fetchChatThreads(classId, pageToken)) {
            is SuccessState -> {
                val nextKey = result.data.orEmpty()
                if (nextKey.isEmpty()) {
                    repository.deleteRemoteKeys(keyId)
                } else {
                    repository.insertRemoteKey(nextKey, "", keyId)
                }
                MediatorResult.Success(endOfPaginationReached = nextKey.isEmpty())
            }
            else -> MediatorResult.Error(IllegalStateException("chat threads of class $classId not loaded"))
        }
    }
}
