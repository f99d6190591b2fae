/*
 * Feeds each state of an initial load into a PagedDataSource: success delivers the prepared first
 * page, error stores a retry, anything else reports loading, and every case posts to loadStates.
 */
package app.documents.paging

import app.prefs.ErrorState
import app.prefs.LoadingState
import app.prefs.Resource
import app.prefs.SuccessState
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.PageKeyedDataSource

/**
 * Dispatcher to set next states for datasource.
 */
internal class StateCollector<T, Data : Any, Item : Any>(
    val viewModel: PagedDataSource<Data, Item>,
    val callback: PageKeyedDataSource.LoadInitialCallback<String, Item>,
    val params: PageKeyedDataSource.LoadInitialParams<String>) :
    FlowCollector<Resource<T>> {


    override suspend fun emit(value: Resource<T>) {
        when (value) {
            is SuccessState<*> -> {
                viewModel.retry = null
                // The cast is unchecked, so data of the wrong type fails only where it is later
                // used.
                @Suppress("UNCHECKED_CAST")
                val data = value.data as Data
                val list = viewModel.prepareItems(viewModel.itemsOf(data))
                val key = viewModel.keyOf(data)
                // The previous key is always null, and a blank key becomes a null next key, which
                // tells the paging library there is no next page.
                callback.onResult(
                    list,
                    null,
                    if (key.isBlank()) {
                        null
                    } else key
                )
                viewModel.loadStates.postValue(SuccessState(Any()))
            }
            is ErrorState<*> -> {
                // Retrying reruns loadInitial with the same params and callback that this
                // collector holds.
                viewModel.retry = {
                    viewModel.loadInitial(params, callback)
                }
                viewModel.loadStates.postValue(ErrorState(Any(), value.message, value.errorCode))
            }
            else -> {
                viewModel.loadStates.postValue(LoadingState(Any()))
            }
        }
    }
}
