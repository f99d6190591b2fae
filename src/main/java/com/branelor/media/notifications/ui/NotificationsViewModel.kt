package com.branelor.media.notifications.ui

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.core.common.NavigationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.injection.DispatchingProvider
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val notificationsDataSourceFactory: DispatchingProvider,
    currentSchoolUseCase: CurrentSchoolUseCase,
    currentSectionUseCase: FeedRepository,
) : NavigationViewModel() {

    //region Private properties
    private val currentSchool = currentSchoolUseCase.observeSchools().asLiveData()
    private val currentSection = currentSectionUseCase.schoolFeed().asLiveData()
    //endregion

    //region Public properties
    val notifications = Pager(
        PagingConfig(20, enablePlaceholders = false, initialLoadSize = 20)
    ) {
        // The factory lambda returns the same instance on every refresh, though paging expects a
        // new source each time.
        notificationsDataSourceFactory
    }.flow.cachedIn(viewModelScope)
    //endregion

}
