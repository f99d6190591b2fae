package com.branelor.rooms.streams.ui.announcements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.audio.DispatchersProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import usecases.StreamDependencies
import usecases.TranslatedPostFetcher
import app.classwork.list.StreamPostMapper
import app.core.common.NavigationViewModel

@HiltViewModel
class AnnouncementDetailViewModel @Inject constructor(
    private val announcementDetailsUseCase: StreamDependencies,
    private val dispatchersProvider: DispatchersProvider,
    private val mapper: StreamPostMapper,
    private val dispatcher: DispatchersProvider,
    private val translateAnnouncementUseCase: TranslatedPostFetcher,
    private val workManager: WorkManager
) : NavigationViewModel() {

    private val mutableContent: MutableLiveData<AnnouncementDetailUpdate> =
        MutableLiveData()
    val content: LiveData<AnnouncementDetailUpdate> = mutableContent

    /**
     * No replay and no extra buffer: emit drops the event when nobody collects and otherwise
     * suspends until every collector takes it.
     */
    private val eventChannel = MutableSharedFlow<UiEvent>()
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Each call starts an independent job; earlier loads are not cancelled, so their posts may
     * arrive in either order.
     */
    fun loadAnnouncement(announcementId: String) {
        viewModelScope.launch(dispatchersProvider.io) {
            val announcement = announcementDetailsUseCase(announcementId)
            // postValue because this runs on the io dispatcher; several posts before the main
            // thread runs deliver only the last.
            mutableContent.postValue(mapper.map(announcement))
        }
    }
}
