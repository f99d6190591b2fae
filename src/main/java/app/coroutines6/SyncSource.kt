/*
 * Turns a fetch into a flow of states. The cached value read through loadData and consume is
 * emitted first as LoadingState. The result of fetchSuspend is then mapped by resultFlow into
 * SuccessState or ErrorState. Subclasses supply the fetch, transform and consume steps, and
 * loadData defaults to no cache.
 */
package app.coroutines6

import valsalin.ValsaLinPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.prefs.ErrorState
import app.prefs.LoadingState
import app.prefs.SuccessState

abstract class SyncSource {
    // Emits the locally cached value as loading, then the states built from a fresh fetch
    val stateFlow: Flow<Any> = flow {
        val cachedState = runSync()
        emit(LoadingState(cachedState))

        // By default isRefreshable is false only for ValsaLinPagingSource instances, which fetch
        // without reading the cache flow again.
        if (!isRefreshable()) {
            val resource = fetchSuspend()
            emitAll(resultFlow(resource))
        } else {
            val cached = loadData()
            cached?.first()

            val resource = fetchSuspend()

            emitAll(resultFlow(resource))
        }
    }

    private fun resultFlow(response: Any?): Flow<Any> = flow {
        // A Retrofit response counts as loaded when it is successful, with its body as the data.
        val resource = if (response is retrofit2.Response<*>) {
            if (response.isSuccessful) SuccessState(response.body()) else ErrorState<Any>()
        } else response
        if (resource is SuccessState<*>) {
            val room = transform(resource.data)
            val cachedResponse = consume(room)
            // A null from consume turns the result into an error; on success the transformed
            // value, not consume's result, is emitted.
            if (cachedResponse == null) {
                emit(ErrorState<Any>())
                return@flow
            }
            emit(SuccessState(room))
            return@flow
        }
        emit(ErrorState<Any>())
    }

    open fun isRefreshable() = this !is ValsaLinPagingSource

    open suspend fun loadData(): Flow<Any>? {
        return null
    }

    abstract suspend fun fetchSuspend(): Any?

    abstract fun transform(input: Any?): Any?

    abstract fun consume(input: Any?): Any?

    open fun onEvent(input: Any?) {}

    companion object {
        @JvmStatic
        suspend fun SyncSource.runSync(): Any? {
            val flow = loadData()
            // With no cache flow, consume receives null.
            return consume(flow?.first())
        }
    }
}
