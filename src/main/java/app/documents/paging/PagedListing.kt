package app.documents.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/**
 * A paged list with the state of its loads and the actions on its current source: the live feed
 * observes [pagedList] and [refreshState] and drives the source with [refresh], [retry] and
 * [clearCoroutineJobs].
 */
class AttachmentsListing<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<Any?>,
    val refreshState: LiveData<Any?>,
    val refresh: () -> Unit,
    val retry: () -> Unit,
    val clearCoroutineJobs: () -> Unit
)
