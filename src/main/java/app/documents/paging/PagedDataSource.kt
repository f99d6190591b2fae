package app.documents.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datasource.BaseDataSource
import app.datasource.InitialCallback
import app.datasource.PageCallback
import app.page.PageParams
import app.prefs.Resource
import app.request.LoadParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Base for paged sources whose loads arrive as a flow of resource states. Subclasses read keys,
 * items and positions out of each successful payload.
 */
abstract class PagedDataSource: BaseDataSource() {

    protected val job = SupervisorJob()
    /**
     * SupervisorJob keeps one failed load from cancelling the other loads in this scope; onCleared
     * cancels them all together.
     */
    protected val scope = CoroutineScope(Dispatchers.IO + job)

    internal val loadStates = MutableLiveData<Resource<Any>>()
    /**
     * Receives the same state objects as loadStates, exposed through a separate LiveData.
     */
    internal val loadStateEvents = MutableLiveData<Resource<Any>>()
    /**
     * Set after a failed next-page load so the caller can repeat that same request.
     */
    internal var retry: (() -> Unit)? = null

    val loadStatesLiveData: LiveData<Resource<Any>> = loadStates
    val loadStateEventsLiveData: LiveData<Resource<Any>> = loadStateEvents

    abstract fun keyOf(data: Any): String

    abstract fun itemsOf(data: Any): List<Any>

    /**
     * Runs on the IO scope before items reach the callback; the default returns the list
     * unchanged.
     */
    open suspend fun prepareItems(items: List<Any>): List<Any> {
        return items
    }

    abstract fun createLoad(loadSize: Int, key: String): Flow<Resource<Any>>

    abstract fun positionOf(data: Any): Int

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    /**
     * Collection runs until the flow completes or the scope is cancelled.
     */
    override fun loadInitial(params: LoadParams<String>, callback: InitialCallback<String>) {
        scope.launch(Dispatchers.IO) {
            val key = params.key
            createLoad(params.requestedLoadSize, key).collect(
                StateCollector(
                    dataSource = this@PagedDataSource,
                    initialCallback = callback,
                    params = params
                )
            )
        }
    }

    override fun loadBefore(params: LoadParams<String>, callback: InitialCallback<String>) {
        //No implementation
    }

    override fun loadAfter(params: PageParams<String>, callback: PageCallback<String>) {
        scope.launch(Dispatchers.IO) {
            // Next pages always request 20 items with an empty key, whatever key the page params
            // carry.
            createLoad(loadSize = 20, key = "").collect(
                ItemLoadProcessor(
                    dataSource = this@PagedDataSource,
                    callback = callback,
                    params = params
                )
            )
        }
    }
}
