/*
 * Holds the state of the assignment submission screen as LiveData and flows that the fragment and
 * layout bindings observe: the assignment, its attachments, the draft being edited, upload
 * progress, alerts, dialogs and sending state. Private comments go through the chat repository.
 * sendChatMessage subscribes to a thread and keeps its id in messageText, and onCleared uses that
 * id to unsubscribe. Unsaved-change detection compares the draft with the original title and the
 * current attachments. cancel reads that flag to choose between a confirmation alert and leaving.
 * Submitting a chosen submission and going back both use navigation calls inherited from the base
 * view model.
 */
package com.branelor.submit.assignment

import androidx.lifecycle.viewModelScope

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import assignments.AssignmentsRepository
import app.submit.assignment.SubmissionStatus
import app.submit.assignment.SubmitAssignmentCoroutine
import app.submit.assignment.ViewSubmissionHistoryAction
import attachment.AttachmentUI
import attachment.FileType
import attachments.AttachmentRepository
import app.auth.api.AuthRepository
import app.core.common.ObservableBaseViewModel
import app.classes.ClassItemUI
import yd.ClassesViewModel
import com.branelor.palmsc.R
import app.chat2.ChatThreadUseCaseImpl
import androidx.lifecycle.asLiveData
import drafts.SubmissionDraft
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.classwork.list.StreamPostMapper
import messaging.SendMessageUseCase
import app.chat.ChatRepository
import kotlinx.coroutines.channels.BufferOverflow
import app.rooms.model.RoomsUser
import app.rooms.wards.WardsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import app.prefs.UiState
import app.prefs.orFalse
import submitassignment.SubmitAssignmentRepository
import androidx.lifecycle.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance

class SubmitAssignmentViewModel @Inject constructor(
    val application: Application,
    val authRepository: AuthRepository,
    val submitAssignmentRepository: SubmitAssignmentRepository,
    val classesRepository: ClassesViewModel,
    val messageThreadRepository: ChatRepository,
    val createChatThreadUseCase: ChatThreadUseCaseImpl,
    val sendMessageUseCase: SendMessageUseCase,
    roomsInfoRepository: WardsRepository,
    val mapper: StreamPostMapper,
    val attachmentsRepository: AttachmentRepository,
    val assignmentsRepository: AssignmentsRepository
) : ObservableBaseViewModel() {

    /**
     * Read once at construction. The cast throws if userInfoState does not hold a RoomsUser yet,
     * so the wards repository must have the user before this view model is created.
     */
    val roomsUser = roomsInfoRepository.userInfoState.value as RoomsUser

    val _hasChanges = MutableLiveData<Boolean>()
    val hasChangesLive: MutableLiveData<Boolean> = _hasChanges

    val _uploadInProgress = MutableLiveData<Boolean>()
    val uploadInProgressLive: MutableLiveData<Boolean> = _uploadInProgress

    val _uploadProgress = MutableLiveData<Int>()
    val uploadProgressLive: MutableLiveData<Int> = _uploadProgress

    /**
     * There is no replay and only one buffered slot with DROP_LATEST. An event emitted while that
     * slot is full is discarded, and a collector that starts later sees none of the earlier
     * events.
     */
    val _events = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_LATEST)
    val eventsFlow = _events.asSharedFlow()

    /**
     * Starts as an empty AssignmentUI, so observers of assignment and turnedInLive get a value
     * before the real assignment arrives.
     */
    val _assignmentRef = MutableStateFlow(AssignmentUI())
    val assignment = _assignmentRef.asLiveData()

    val _isLoading = MutableLiveData<Boolean>()
    val isLoadingLive: MutableLiveData<Boolean> = _isLoading

    val _title = MutableStateFlow(
        application.getString(R.string.submit_assignment)
    )
    val title = _title.asLiveData()

    val _submitType = MutableLiveData(SubmissionStatus.TurnIn)

    val _alertState = MutableLiveData<Any>()
    val alertStateLive: MutableLiveData<Any> = _alertState

    val _originalTitle = MutableLiveData<String>()

    init {
        MutableLiveData<Any>()
    }

    val _attachments = MutableStateFlow(emptyList<AttachmentUI>())
    val attachmentsLive = _attachments.asLiveData()
    val attachments: MutableStateFlow<List<AttachmentUI>> = _attachments

    /**
     * Holds the comment and attachments the user is editing. updateHasChanges compares it with
     * _originalTitle and attachmentsLive.
     */
    var draftSubmission = SubmissionDraft()

    val answerText = MutableLiveData<String>()

    val _submitResult = MutableLiveData<UiState<Boolean>>()
    val submitResultLive: MutableLiveData<UiState<Boolean>> = _submitResult

    val _uiEvents = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_LATEST)

    val currentUser = authRepository.user.asLiveData()

    /**
     * RecyclerView.NO_POSITION (-1) means no attachment is selected.
     */
    val _selectedIndex = MutableLiveData<Int>(RecyclerView.NO_POSITION)
    val selectedIndexLive: MutableLiveData<Int> = _selectedIndex

    /**
     * Also serves as the chat thread id. An empty string means no subscription, and onCleared then
     * skips the unsubscribe.
     */
    val messageText = MutableStateFlow("")

    val _selectedSubmission = MutableLiveData<SubmissionUI>()

    val _isSending = MutableLiveData<Boolean>(false)
    val isSendingLive: MutableLiveData<Boolean> = _isSending

    override fun onCleared() {
        // sendChatMessage stores the same string in messageText and passes it as chatThreadId, so
        // this unsubscribes from the thread most recently subscribed.
        messageText.value.takeIf { it.isNotEmpty() }?.let {
            messageThreadRepository.unsubscribeFromThread(chatThreadId = it)
        }
    }

    fun sendChatMessage(message: String) {
        messageText.value = message

        // Throws if classState does not currently hold a ClassItemUI.
        val classId =
            (classesRepository.classState.value.data as ClassItemUI).id
        val userId = roomsUser.userId

        messageThreadRepository.subscribeToThread(
            classId = classId,
            chatThreadId = message,
            userId = userId
        )
    }

    /**
     * Posts true when the comment differs from the original title (a null title counts as "") or
     * the draft attachment list differs from the current list (null counts as empty). For example,
     * a null title, an empty comment and two empty lists give false, while a comment of "a" gives
     * true. Because postValue delivers later, a read straight after this call, such as in cancel,
     * can still see the old value.
     */
    fun updateHasChanges() {
        _hasChanges.postValue(
            draftSubmission.comment != (_originalTitle.value ?: "") ||
                    draftSubmission.attachments != (attachmentsLive.value ?: emptyList<AttachmentUI>())
        )
    }

    fun uploadAttachments() {
        // Does nothing while loading or when there are no attachments. The non-empty check runs
        // before the filter, so a list with no FILE items still triggers a request with an empty
        // id list. For example, a FILE attachment "a" and a non-FILE attachment "b" request ids
        // ["a"]. The flow is collected in viewModelScope and stops when the view model is cleared.
        if (!_isLoading.value.orFalse()) {
            attachmentsLive.value?.takeIf {
                it.isNotEmpty()
            }?.filter {
                it.category == FileType.FILE
            }?.let {
                attachmentsRepository.requestAttachments(
                    endpoint = "assignments",
                    attachmentIds = it.map { file -> file.id },
                ).launchIn(viewModelScope)
            }
        }
    }

    fun postMessage(message: String) {
        // SubmitAssignmentCoroutine runs in viewModelScope and is cancelled along with the view
        // model.
        viewModelScope.launch(block = SubmitAssignmentCoroutine(this, message))
    }

    fun setUploadProgress(progress: Int) {
        // Both values are posted, so this can be called from a background thread. The in-progress
        // flag is cleared at the same moment the percentage is published.
        _uploadInProgress.postValue(false)
        _uploadProgress.postValue(progress)
    }

    fun showSubmitDialog() {
        // Assigns the value directly, so this must be called on the main thread.
        _submitResult.value = UiState(true)
    }

    /** The message worker delivered the message: sending is over. */
    fun onMessageWorkSucceeded() {
        _isSending.value = false
    }

    fun submit(submission: SubmissionUI) {
        // Remembers the submission and passes it, together with the assignment's current due date,
        // to the submission-history destination.
        _selectedSubmission.value = submission
        val dueDate = _assignmentRef.value.dueDate

        navigate(
            ViewSubmissionHistoryAction(
                submission,
                dueDate
            )
        )
    }

    // The names the bindings and the screen read these under
    val assignmentLive get() = assignment
    val assignmentState get() = _assignmentRef
    val titleFlow get() = title
    val originalTitle get() = _originalTitle
    val submitType get() = _submitType
    val currUser get() = currentUser
    val allAttachments get() = attachmentsLive
    val events get() = _events
    val uiEvents get() = _uiEvents
    /**
     * Returns the same flow as uiEvents under a second name.
     */
    val messageIdFlow get() = _uiEvents

    /**
     * Derived from assignment, so it re-emits whenever the assignment changes, starting with the
     * empty default.
     */
    val turnedInLive = assignment.map { it.isTurnedIn }

    /**
     * Completed once the submission has loaded (or failed to).
     */
    val loadingCompleted = Job()

    /**
     * Passes on only SubmitAssignmentEvent instances; any other event on the flow is dropped here.
     */
    val submitAssignmentEvents = eventsFlow.filterIsInstance<SubmitAssignmentEvent>()

    /**
     * Adding more attachments from Google Drive is offered only while this is true.
     */
    val addMoreGoogleEnabled = MutableLiveData(true)

    fun disableAddMoreGoogle() {
        addMoreGoogleEnabled.value = false
    }

    /** The attachments under the name the screen's callbacks read them. */
    val attachmentsLiveData get() = attachmentsLive

    /** The attachment picked to view; -1: none. */
    val selectedAttachmentPosition get() = _selectedIndex

    /** The message worker finished the private comment. */
    fun triggerSubmitEvent() = onMessageWorkSucceeded()

    fun setAlertState(state: AlertState) {
        // Assigns the value directly, so this must be called on the main thread.
        _alertState.value = state
    }

    /**
     * Back: unsaved changes ask first, else the screen closes.
     */
    fun cancel() {
        // Reads the last delivered value, so a change posted by updateHasChanges that is still
        // pending is not seen yet.
        if (_hasChanges.value.orFalse()) {
            setAlertState(AlertState.CONFIRM_WITHOUT_SAVING)
        } else {
            navigateBack()
        }
    }
}
