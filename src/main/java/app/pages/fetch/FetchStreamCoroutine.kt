package app.pages.fetch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.pages.fetch.LanguageRepository
import app.flow.FlowTransform

/**
 * On success the cached store's state is streamed indefinitely through FlowTransform; on failure
 * the response itself is emitted once and the flow ends.
 */
fun LanguageRepository.fetchStream(id: Long): Flow<Any?> = flow {
    val response = getCachedItems(id)
    if (response.isSuccess()) {
        emitAll(FlowTransform(localSource.store.state.asStateFlow(), 9))
    } else {
        emit(response)
    }
}
