package datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.livefeed.model.LiveFeed
import app.livefeed.model.LiveFeedList
import app.prefs.ErrorState
import app.prefs.LoadingState
import app.prefs.SuccessState
import forms.repository.ResponseMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import livefeed.LiveFeedServiceHolder

/**
 * Makes the live feed's data sources for the selected group ([filterId], all posts when null); the
 * current one is in [sourceLiveData], so the screen can reload, retry or stop it.
 */
class LiveFeedDataSourceFactory(private val service: LiveFeedServiceHolder) : DataSource.Factory<Int, LiveFeed>() {

    var filterId: Long? = null

    val sourceLiveData = MutableLiveData<LiveFeedDataSource>()

    override fun create(): DataSource<Int, LiveFeed> =
        LiveFeedDataSource(service, filterId).also { sourceLiveData.postValue(it) }
}

/**
 * The live feed's posts page by page (pages numbered from 1, read through the section's
 * live_feeds.json); [networkState] tells of each load, [initialLoad] of the first page's.
 */
class LiveFeedDataSource(
    private val service: LiveFeedServiceHolder,
    private val filterId: Long?,
) : PageKeyedDataSource<Int, LiveFeed>() {

    val networkState = MutableLiveData<Any?>()
    val initialLoad = MutableLiveData<Any?>()

    private var retry: (() -> Unit)? = null

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, LiveFeed>) {
        initialLoad.postValue(LoadingState<Any>())
        load(1, params.requestedLoadSize, { loadInitial(params, callback) }) { list ->
            initialLoad.postValue(SuccessState(list))
            callback.onResult(list.liveFeed, null, if (list.totalPages > 1) 2 else null)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, LiveFeed>) {
        load(params.key, params.requestedLoadSize, { loadAfter(params, callback) }) { list ->
            callback.onResult(list.liveFeed, if (list.totalPages > params.key) params.key + 1 else null)
        }
    }

    /** The feed only grows forward. */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, LiveFeed>) {}

    private fun load(page: Int, pageSize: Int, again: () -> Unit, onPage: (LiveFeedList) -> Unit) {
        networkState.postValue(LoadingState<Any>())
        scope.launch {
            ResponseMapper(service, pageSize, filterId, page).stateFlow.collect { state ->
                when (state) {
                    is SuccessState<*> -> {
                        retry = null
                        networkState.postValue(state)
                        onPage(state.data as LiveFeedList)
                    }
                    is ErrorState<*> -> {
                        retry = again
                        networkState.postValue(state)
                        if (page == 1) initialLoad.postValue(state)
                    }
                    else -> Unit
                }
            }
        }
    }

    /** Loads again the page whose load failed last. */
    fun retryAllFailed() {
        val again = retry
        retry = null
        again?.invoke()
    }

    fun clearCoroutineJobs() {
        scope.cancel()
    }
}
