package com.branelor.chat.ui

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.audio.ChatMapper
import app.core.common.NavigationViewModel
import app.chat.ChatRepository
import app.chat.model.ChatUI
import app.chat.actions.MessagesToThreadAction
import yd.ClassesViewModel
import com.branelor.chat.ui.models.ThreadUI
import app.prefs.Event
import app.prefs.FeatureFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.rooms.wards.WardsRepository
import timber.log.Timber

class MessagesListViewModel(
    val repository: ChatRepository,
    val chatMapper: ChatMapper,
    val classesRepository: ClassesViewModel,
    val flagManager: FeatureFlags,
    roomsInfoRepository: WardsRepository
) : NavigationViewModel() {

    fun onThreadSelected(item: ChatUI) {
        val threadId = item.threadId
        // The thread fetch runs on the IO dispatcher and is not awaited, so navigation below
        // proceeds without waiting for it.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getThread(threadId)
        }
        // Wards are flattened into one comma-separated string with joinToString's default ", "
        // separator.
        val selectedThread = ThreadUI(
            item.threadId,
            item.participants,
            item.wards.joinToString(),
            item.threadType,
            item.lastMessageReadAt,
            item.title
        )
        navigate(MessagesToThreadAction(selectedThread))
    }

    /**
     * A thread loaded from the screen's arguments opens like a selected one.
     */
    fun onTitleLoadingEvent(event: Event<ThreadUI>) {
        event.getContentIfNotHandled()?.let { navigate(MessagesToThreadAction(it)) }
    }

    /**
     * A failed page load is logged; the list keeps what it shows.
     */
    fun mapErrorToAction(error: Throwable) {
        Timber.e(error)
    }

    /**
     * The selected class's state, for the screen's empty-state text.
     */
    val classes = classesRepository.classState.asLiveData()

    /**
     * The concatenated string only serves as a change signal; observers react to any new value,
     * not its content.
     */
    val threads: StateFlow<String> =
        combine(
            roomsInfoRepository.userInfoState,
            roomsInfoRepository.selectedWardState,
            classesRepository.classState
        ) { roomsInfo, portal, selectedClass ->
            // Changes whenever one of the combined sources changes
            "$roomsInfo$portal$selectedClass"
        }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                ""
            )

    val messages: StateFlow<Int> = repository.unreadCountFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    override fun onCleared() {
        // Sockets are unsubscribed when the view model is cleared so no subscription outlives the
        // screen.
        repository.unsubscribeWebSockets()
    }
}
