/*
 * Holds the behavior screen's state for the host fragment and its tabs. A title flow joins
 * whichever of the selected student, room and class names are not null, for example "Ann - Room 4
 * - Math". loadInitialData fetches the overview, notes, rewards and activity log on the IO
 * dispatcher and writes them in one state update. onAction expands one note at a time or sends a
 * reply as a message.
 */
package com.branelor.pbis.behavior

import app.behavior.ui.ViewStatus
import app.behavior.models.NoteUI
import androidx.lifecycle.viewModelScope
import app.auth.api.AuthRepository
import app.behavior.ui.BehaviorAction
import app.behavior.ui.OpenNoteAction
import app.behavior.ui.ReplyToNote
import behavior.ViewState
import classes.ClassesRepository
import app.core.common.BaseFlowViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.audio.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rooms.RoomsInfoRepository
import usecase.FetchClassRewardsUseCase
import usecase.FetchStudentNotesUseCase
import usecase.FetchStudentOverviewUseCase
import usecase.SendNoteAsMessageUseCase

@HiltViewModel
class BehaviorViewModel @Inject constructor(
    val authRepository: AuthRepository,
    private val classesRepository: ClassesRepository,
    private val roomsInfoRepository: RoomsInfoRepository,
    private val fetchClassRewardsUseCase: FetchClassRewardsUseCase,
    private val fetchStudentNotesUseCase: FetchStudentNotesUseCase,
    private val fetchStudentOverviewUseCase: FetchStudentOverviewUseCase,
    private val sendNoteAsMessageUseCase: SendNoteAsMessageUseCase,
    private val dispatchersProvider: DispatchersProvider,
) : BaseFlowViewModel<ViewState>() {

    // Title built from the selected student, room and class
    val uiState: StateFlow<String> = combine(
        roomsInfoRepository.selectedStudentName,
        roomsInfoRepository.selectedRoomName,
        classesRepository.selectedClassName
    ) { student, room, className ->
        listOfNotNull(student, room, className).joinToString(" - ")
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Returns a default ViewState; the lists are filled in later by loadInitialData.
     */
    override fun loadData(): ViewState = ViewState()

    fun onAction(action: BehaviorAction) {
        when (action) {
            is OpenNoteAction -> {
                // Expanding is exclusive: the matching note takes the action's flag and every
                // other note collapses. For notes 1, 2 and 3 with an action on note 2 set
                // expanded, only note 2 ends up expanded.
                stateFlow.update { state ->
                    stateFlow.value.copy(
                        viewStatus = ViewStatus.LOADED,
                        notes = state.notes.map { note ->
                            if (note.id == action.note.id) note.copy(isExpanded = action.note.isExpanded)
                            else note.copy(isExpanded = false)
                        }
                    )
                }
            }
            is ReplyToNote -> {
                // Sending runs in viewModelScope, so it is cancelled if the view model is cleared,
                // and its outcome is not written to the state.
                viewModelScope.launch {
                    sendNoteAsMessageUseCase.invoke(action.note, action.message)
                }
            }
        }
    }

    /** A note row's send button: the reply goes out as a message to the note's author. */
    fun sendNoteMessage(noteUI: NoteUI, message: String) = onAction(ReplyToNote(noteUI, message))

    /**
     * Each call starts a new fetch. Calls can overlap, and whichever run finishes last writes the
     * state.
     */
    fun loadInitialData() {
        viewModelScope.launch(dispatchersProvider.io) {
            // The four fetches run one after another in this coroutine, so the state changes only
            // after all of them return. An exception from any of them skips the update.
            val overview = fetchStudentOverviewUseCase()
            val notes = fetchStudentNotesUseCase()
            val rewards = fetchClassRewardsUseCase()
            val activityLog = fetchStudentOverviewUseCase.activityLog()
            // The first positional argument of copy sets the view status, and the activity log is
            // stored as incentiveList.
            stateFlow.update {
                it.copy(ViewStatus.LOADED, student = overview, notes = notes, rewardsList = rewards, incentiveList = activityLog)
            }
        }
    }
}
