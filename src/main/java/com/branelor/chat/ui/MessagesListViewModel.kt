package com.branelor.chat.ui

import analytics.SentMessageParams
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.core.common.NavigationViewModel
import app.chat.ChatRepositoryImpl
import app.chat.model.ChatUI
import app.chat.actions.MessagesToThreadAction
import yd.ClassesViewModel
import classinfo.ClassItemUI
import com.branelor.chat.ui.models.ThreadUI
import app.prefs.FeatureFlags
import app.prefs.SuccessState
import app.prefs.UiState
import di.AppModule
import app.injection.DispatchingProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.rooms.wards.WardsRepository

class MessagesListViewModel(
    val repository: ChatRepositoryImpl,
    val mapper: AppModule,
    val classesRepository: ClassesViewModel,
    val flagManager: FeatureFlags,
    analytics: DispatchingProvider,
    roomsInfoRepository: WardsRepository
) : NavigationViewModel<NavDirections>() {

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
            item.subject
        )
        navigate(MessagesToThreadAction(selectedThread))
    }

    /**
     * The cast assumes every non-null selectedClass value is UiState.Success; any other state
     * throws ClassCastException.
     */
    val classes = classesRepository.selectedClass.filterNotNull()
        .map { (it as SuccessState<ClassItemUI>).data }
        .asLiveData()

    /**
     * The concatenated string only serves as a change signal; observers react to any new value,
     * not its content.
     */
    val threads: StateFlow<String> =
        combine(
            roomsInfoRepository.roomsInfo,
            roomsInfoRepository.portal,
            classesRepository.selectedClass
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

    init {
        // Runs at construction, so selectedClass must already hold a Success value; null or
        // another state throws.
        val selectedClass = (classesRepository.selectedClass.value as SuccessState<ClassItemUI>).data

        // LOG EVENTS
        val viewMessagesParams = SentMessageParams(selectedClass.id)
        analytics.tracker.trackEvent(
            "ViewMessagesSection",
            mapOf(
                "ClassId" to viewMessagesParams.classId,
                "ProductSection" to viewMessagesParams.productSection
            )
        )
    }

}
