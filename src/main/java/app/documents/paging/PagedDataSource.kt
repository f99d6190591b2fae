/*
 * Page-keyed paging source with string keys, where subclasses supply a Resource Flow per page and
 * readers for the items and the next key. The first page loads with an empty key and later pages
 * with the previous page's key, while nothing loads backward. Loads run on an IO scope, report
 * their states through two LiveData streams and stop when the source is invalidated.
 */
package app.documents.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.prefs.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class PagedDataSource<Data : Any, Item : Any> : PageKeyedDataSource<String, Item>() {

    /**
     * A supervisor job keeps one failed page load from cancelling the others in the scope.
     */
    protected val job = SupervisorJob()
    protected val scope = CoroutineScope(Dispatchers.IO + job)

    internal val loadStates = MutableLiveData<Resource<Any>>()
    internal val loadStateEvents = MutableLiveData<Resource<Any>>()
    /**
     * Set by ItemLoadProcessor after a failed later-page load; null before any failure.
     */
    internal var retry: (() -> Unit)? = null

    val loadStatesLiveData: LiveData<Resource<Any>> = loadStates
    val loadStateEventsLiveData: LiveData<Resource<Any>> = loadStateEvents

    init {
        // An invalidated source is dropped by the paged list, so its running loads are cancelled.
        addInvalidatedCallback { onCleared() }
    }

    abstract fun keyOf(data: Data): String

    abstract fun itemsOf(data: Data): List<Item>

    /**
     * Hook for subclasses to change loaded items before they reach the callback; by default passes
     * them through.
     */
    open suspend fun prepareItems(items: List<Item>): List<Item> {
        return items
    }

    abstract fun createLoad(loadSize: Int, key: String): Flow<Resource<Any>>

    abstract fun positionOf(data: Data): Int

    open fun onCleared() {
        scope.cancel()
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, Item>) {
        scope.launch(Dispatchers.IO) {
            // The first page has no key yet.
            val key = ""
            createLoad(params.requestedLoadSize, key).collect(
                StateCollector(
                    viewModel = this@PagedDataSource,
                    callback = callback,
                    params = params
                )
            )
        }
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Item>) {
        //No implementation
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Item>) {
        scope.launch(Dispatchers.IO) {
            // Later pages always request 20 items, whatever params.requestedLoadSize says.
            createLoad(loadSize = 20, key = params.key).collect(
                ItemLoadProcessor(
                    dataSource = this@PagedDataSource,
                    callback = callback,
                    params = params
                )
            )
        }
    }
}
