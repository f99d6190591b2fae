/*
 * Loads one announcement and serves requests to switch between its original and translated text.
 * loadAnnouncement collects the details stream on the IO dispatcher and passes each state, with
 * the id, to AnnouncementSeenMarker. Translation and show-original requests end as UiEvent
 * emissions on a shared flow that the fragment collects. announcementLiveData backs the read-only
 * content LiveData.
 */
package com.branelor.rooms.streams.ui.announcements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import announcements.detail.AnnouncementSeenMarker
import app.audio.DispatchersProvider
import app.streams.model.AnnouncementStreamUi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import usecases.ErrorMessageResult
import usecases.PostSuccessResult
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
    val workManager: WorkManager
) : NavigationViewModel() {

    val streamPostMapper: StreamPostMapper get() = mapper

    /**
     * The announcement shown, with its class and ward names.
     */
    val announcementLiveData: MutableLiveData<AnnouncementStreamUi> = MutableLiveData()
    /**
     * Read-only view for observers; writes go through announcementLiveData.
     */
    val content: LiveData<AnnouncementStreamUi> = announcementLiveData

    /**
     * With no replay or buffer, emit suspends until each current collector takes the event, and an
     * event emitted while nothing collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<UiEvent>()
    val eventFlow = eventChannel.asSharedFlow()

    fun loadAnnouncement(announcementId: String) {
        viewModelScope.launch(dispatchersProvider.io) {
            // Every state the stream emits is passed on, so marking can run more than once for one
            // id.
            announcementDetailsUseCase(announcementId).collect { state ->
                AnnouncementSeenMarker(this@AnnouncementDetailViewModel, announcementId).markSeen(state)
            }
        }
    }

    /**
     * Shows the announcement in the reader's language; a failure is reported as a toast.
     */
    fun translateAnnouncement(announcement: AnnouncementStreamUi) {
        viewModelScope.launch(dispatcher.io) {
            // Success emits the translated body; an error emits a long toast whose text is the
            // message, or empty when the message is null.
            when (val result = translateAnnouncementUseCase.fetchTranslatedPost(announcement.postId)) {
                is PostSuccessResult -> eventChannel.emit(UiEvent.ShowTranslatedContent(result.post.content))
                is ErrorMessageResult -> eventChannel.emit(UiEvent.ShowToast(result.message.orEmpty(), true))
            }
        }
    }

    /**
     * Shows the announcement's own text again.
     */
    fun showOriginal(announcement: AnnouncementStreamUi) {
        // No fetch is needed: the body already held by the announcement is emitted on the scope's
        // default main dispatcher.
        viewModelScope.launch {
            eventChannel.emit(UiEvent.UpdateOriginalContent(announcement.announcementBody))
        }
    }
}
