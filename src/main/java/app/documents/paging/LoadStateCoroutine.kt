/*
 * Applies one emitted state of a later page load, delivering items, storing a retry on error and
 * publishing the state.
 */
package app.documents.paging

import app.prefs.LoadingState
import app.prefs.Resource
import app.prefs.SuccessState
import app.prefs.ErrorState
import page.PageParams
import paging.PageCallback

internal suspend fun ThreadAttachmentsDataSource.loadStateCoroutine(
    params: PageParams,
    callback: PageCallback,
    state: Resource<Any>
) {
    when (state) {
        is SuccessState<*> -> {
            val listing = itemsOf(state.data)
            // An empty page skips the callback and pushes an error state to refreshLiveData and
            // stateFlow.
            val hasNext = listing.isNotEmpty()
            if (hasNext) {
                val next = keyOf(state.data)
                // The flag is 2 only when the reported count exceeds a third of the requested
                // size; requested 30 with count 11 gives 2, count 10 gives null.
                val exceeded = keyOf(state.data) > (params.requestedLoadSize / 3)
                val hasMore = if (exceeded) 2 else null
                callback.onResult(next, hasMore, listing)
            }
            val newState = SuccessState(Any())
            // On success only stateLiveData is updated; error and loading states go to all three
            // streams.
            stateLiveData.postValue(newState)
            if (!hasNext) {
                val forceRefresh = ErrorState(Any())
                refreshLiveData.postValue(forceRefresh)
                stateFlow.value = forceRefresh
            }
        }
        is ErrorState<*> -> {
            // The retry reruns loadRange with the same params and callback.
            retryAction = {
                loadRange(params, callback)
            }
            val errorState = ErrorState(Any(), state.message, state.code)
            stateLiveData.postValue(errorState)
            refreshLiveData.postValue(errorState)
            stateFlow.value = errorState
        }
        else -> {
            val errorState = LoadingState(Any())
            stateLiveData.postValue(errorState)
            refreshLiveData.postValue(errorState)
            stateFlow.value = errorState
        }
    }
}
