/*
 * Gives the notifications screen the current school and section as LiveData for the binding, plus
 * a paged flow of notifications. The pager loads 20 items per page, including the first load, and
 * shows no placeholders. The flow is cached in viewModelScope, so a recreated fragment gets the
 * pages already loaded instead of starting over.
 */
package com.branelor.media.notifications.ui

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.core.common.NavigationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.coroutines.pages.NotificationCountFetcher
import notifications.paging.NotificationsPagingSource
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository

/**
 * The fetcher is not used directly; it is handed to every paging source the pager creates.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val notificationsDataSourceFactory: NotificationCountFetcher,
    currentSchoolUseCase: CurrentSchoolUseCase,
    currentSectionUseCase: FeedRepository,
) : NavigationViewModel() {

    //region Private properties
    // Read by the screen's binding (toolbar subtitle and title).
    @JvmField val currentSchool = currentSchoolUseCase.observeSchools().asLiveData()
    /**
     * asLiveData collects the repository flow only while the LiveData has active observers.
     */
    @JvmField val currentSection = currentSectionUseCase.schoolFeed().asLiveData()
    //endregion

    //region Public properties
    val notifications = Pager(
        PagingConfig(20, enablePlaceholders = false, initialLoadSize = 20)
    ) {
        // Paging needs a new source for each refresh.
        NotificationsPagingSource(notificationsDataSourceFactory)
    }.flow.cachedIn(viewModelScope)
    //endregion

}
