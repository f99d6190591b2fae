package paginglist

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.prefs.Resource

/**
 * A paged list with the load states of its source and the actions that drive it: refresh rebuilds
 * the source, retry repeats a failed load, clear forgets the last load state.
 */
class ListController<T : Any>(
    val networkListData: LiveData<PagedList<T>>,
    val networkRetryLiveData: LiveData<Resource<Any>>,
    val listItemsRefreshStateLiveData: LiveData<Resource<Any>>,
    @JvmField
    val refresh: () -> Unit,
    val retry: () -> Unit,
    val clear: () -> Unit
)
