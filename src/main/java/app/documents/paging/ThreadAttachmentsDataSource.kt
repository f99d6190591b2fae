/*
 * Base paging source for thread attachments: subclasses supply a flow per page and say how to read
 * items and a count from a page, while this class launches the initial and range loads on its own
 * IO scope. Load states are published through stateLiveData, refreshLiveData and stateFlow. A
 * failed range load leaves retryAction set, and clearing the source cancels the scope with any
 * load still running.
 */
package app.documents.paging

import androidx.lifecycle.MutableLiveData
import app.prefs.LoadingState
import app.prefs.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import load.LoadParams
import page.PageParams
import paging.BaseDataSource
import paging.InitialCallback
import paging.PageCallback

abstract class ThreadAttachmentsDataSource : BaseDataSource() {

    /**
     * Set by loadStateCoroutine when a range load fails.
     */
    var retryAction: (() -> Unit )? = null

    /**
     * The SupervisorJob keeps one failed load from cancelling the others in the scope.
     */
    val supervisorJob = SupervisorJob()

    val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    val stateLiveData = MutableLiveData<Resource<Any>>()

    val refreshLiveData = MutableLiveData<Resource<Any>>()

    val stateFlow = MutableStateFlow<Resource<Any>>(LoadingState(Any()))

    /**
     * These are the same objects as the mutable live data, not copies.
     */
    val resourceState = stateLiveData

    val refreshState = refreshLiveData

    /** Flow of the page [itemId] holding [itemCount] items. */
    abstract fun results(itemCount: Int, itemId: Int): Flow<Resource<Any>>

    /** Items carried by a loaded page. */
    abstract fun itemsOf(data: Any): List<Any>

    /** Item count reported by a loaded page. */
    abstract fun keyOf(data: Any): Int

    final override fun onCleared() {
        super.onCleared()
        // Once the scope is cancelled, loads launched on it are cancelled at once.
        scope.cancel()
    }

    final override fun loadInitial(
        params: LoadParams,
        callback: InitialCallback ) {
        scope.launch(Dispatchers.IO) {
            initialLoadCoroutine(params, callback)
        }
    }

    /**
     * Loading before the first page is a no-op.
     */
    final override fun loadBefore(params: LoadParams, callback: InitialCallback) {}

    final override fun loadRange(params: PageParams, callback: PageCallback) {
        scope.launch {
                rangeLoadCoroutine(params, callback)
        }
    }
}
