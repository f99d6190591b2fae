package app.documents.paging

import app.prefs.ErrorState
import app.prefs.LoadingState
import app.prefs.Resource
import app.prefs.SuccessState
import kotlinx.coroutines.flow.FlowCollector
import load.LoadParams
import paging.InitialCallback

/**
 * Dispatcher to set next states for datasource.
 */
internal class StateCollector<T>(
    val viewModel: PagedDataSource,
    val callback: InitialCallback,
    val params: LoadParams) :
    FlowCollector<Resource<T>> {

    override suspend fun emit(value: Resource<T>) {
        when (value) {
            is SuccessState<*> -> {
                // A success invalidates any pending retry, so a stale retry cannot reload after
                // data arrives.
                viewModel.retryAction = null
                val list = viewModel.mapItems(viewModel.itemsOf(value.data!!))
                val key = viewModel.keyOf(value.data!!)
                callback.onResult(
                    if (key.isBlank()) {
                        null
                    } else key,
                    list
                )
                viewModel.stateLiveData.postValue(SuccessState(Any()))
            }
            is ErrorState<*> -> {
                // Keeps a retry that reruns the initial load with the same params and callback.
                viewModel.retryAction = {
                    viewModel.loadInitial(params, callback)
                }
                viewModel.stateLiveData.postValue(ErrorState(Any(), value.message, value.code))
            }
            else -> {
                // Any state that is neither success nor error is reported as loading.
                viewModel.stateLiveData.postValue(LoadingState(Any()))
            }
        }
    }
}
