/*
 * Groups a paged list with its state streams and the refresh, retry and job-cancel callbacks that
 * drive it.
 */
package app.documents.paging

import androidx.lifecycle.LiveData
import app.prefs.LoadingState
import app.prefs.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import paging.PagedList

/**
 * refreshStateFlow starts in a loading state unless a flow is passed in.
 */
data class Listing (

    val pagedList: PagedList,
    val resourceState: LiveData<Resource<Any>>,
    val refreshState: LiveData<Resource<Any>>,
    val refreshStateFlow: MutableStateFlow<Resource<Any>> = MutableStateFlow(LoadingState(Any())),
    val refresh: () -> Unit,
    val retry: () -> Unit,
    val clearCoroutineJobs: () -> Unit

)
