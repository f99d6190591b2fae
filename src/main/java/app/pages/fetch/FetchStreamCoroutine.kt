package app.pages.fetch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.pages.fetch.LanguageRepository
import kotlinx.coroutines.flow.map
import result.Success
import result.isSuccess

/**
 * On success the cached store's state is streamed indefinitely, each list wrapped in Success; on failure
 * the response itself is emitted once and the flow ends.
 */
fun LanguageRepository.fetchStream(id: Long): Flow<Any?> = flow {
    val response = getCachedItems(id)
    if (response.isSuccess()) {
        emitAll(localSource.cache.state.asStateFlow().map { Success(it) })
    } else {
        emit(response)
    }
}
