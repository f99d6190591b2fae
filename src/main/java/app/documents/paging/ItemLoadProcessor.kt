/*
 * Turns each Resource emitted during a later-page load into paging results and load states. On
 * success it runs the data through the source's itemsOf, prepareItems and keyOf, feeds the
 * callback and posts a success state. On error it stores a retry action, and anything else posts a
 * loading state. Each state goes to both of the source's LiveData streams.
 */
package app.documents.paging

import androidx.paging.PageKeyedDataSource
import app.prefs.ErrorState
import app.prefs.LoadingState
import app.prefs.Resource
import app.prefs.SuccessState
import kotlinx.coroutines.flow.FlowCollector

class  ItemLoadProcessor<Data : Any, Item : Any>(
    private val dataSource: PagedDataSource<Data, Item>,
    private val callback: PageKeyedDataSource.LoadCallback<String, Item>,
    private val params: PageKeyedDataSource.LoadParams<String>
) : FlowCollector<Resource<Any>> {

    override suspend fun emit(value: Resource<Any>) {
        loadItems(value)
    }

    private suspend fun loadItems(status: Resource<Any>) {
        when (status) {
            is SuccessState -> {
                @Suppress("UNCHECKED_CAST")
                val data = status.data as Data
                val items = dataSource.itemsOf(data = data)

                val preparedItems = dataSource.prepareItems(items = items)

                val key = dataSource.keyOf(data)

                // A null next key ends paging: a blank key, or a key "p2" with zero prepared
                // items, stops further loadAfter calls.
                callback.onResult(
                    preparedItems,
                    if (key.isBlank() || preparedItems.isEmpty()) null else key
                )

                val model = SuccessState(Any())
                dataSource.loadStates.postValue(model)
                dataSource.loadStateEvents.postValue(model)
            }
            is ErrorState -> {
                // Retry repeats this same load with its original params and callback.
                dataSource.retry = { dataSource.loadAfter(params, callback) }
                val model = ErrorState(Any(), status.message, status.errorCode)
                dataSource.loadStates.postValue(model)
                dataSource.loadStateEvents.postValue(model)
            }
            else -> {
                val model = LoadingState(Any())
                dataSource.loadStates.postValue(model)
                dataSource.loadStateEvents.postValue(model)
            }
        }
    }
}
