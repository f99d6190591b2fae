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
import attachmentdata.AttachmentsRepository
import app.auth.api.AuthRepository
import app.core.common.ObservableBaseViewModel
import classes.ClassItemUI
import classlist.ClassesRepository
import com.branelor.palmsc.R
import com.google.android.gms.internal.measurement.m3_2
import conversions.FlowToLiveData
import drafts.SubmissionDraft
import eventflows.EventFlowWrapper
import flowutils.ResultUtils
import flowutils.ThreadUiMapper
import javax.inject.Inject
import launching.CoroutineLaunchers
import mappers.AssignmentUiMapper
import messagesend.SendMessageUseCase
import messaging.MessageThreadRepository
import overflow.OverflowPolicy
import app.rooms.model.RoomsUser
import roomsrepo.RoomsInfoRepository
import sharedflows.SharedFlowFactory
import app.prefs.UiState
import state.orFalse
import submitassignment.SubmitAssignmentRepository

class SubmitAssignmentViewModel @Inject constructor(
    val application: Application,
    val authRepository: AuthRepository,
    val submitAssignmentRepository: SubmitAssignmentRepository,
    val classesRepository: ClassesRepository,
    val messageThreadRepository: MessageThreadRepository,
    val createChatThreadUseCase: m3_2,
    val sendMessageUseCase: SendMessageUseCase,
    roomsInfoRepository: RoomsInfoRepository,
    val mapper: AssignmentUiMapper,
    val attachmentsRepository: AttachmentsRepository,
    val assignmentsRepository: AssignmentsRepository
) : ObservableBaseViewModel() {

    /**
     * The cast assumes the rooms user info is already loaded when the view model is built; a null
     * or other type fails construction.
     */
    val roomsUser = roomsInfoRepository.userInfoState.value as RoomsUser

    val _hasChanges = MutableLiveData<Boolean>()
    val hasChangesLive: MutableLiveData<Boolean> = _hasChanges

    val _uploadInProgress = MutableLiveData<Boolean>()
    val uploadInProgressLive: MutableLiveData<Boolean> = _uploadInProgress

    val _uploadProgress = MutableLiveData<Int>()
    val uploadProgressLive: MutableLiveData<Int> = _uploadProgress

    /**
     * Events buffer one value with no replay; when the buffer is full a new event is dropped
     * rather than replacing the pending one.
     */
    val _events = SharedFlowFactory.create(0, 1, OverflowPolicy.DROP_LATEST)
    val eventsFlow = EventFlowWrapper(_events)

    /**
     * Starts from an empty AssignmentUI so the assignment flow always has a value before loading
     * finishes.
     */
    val _assignmentRef = ResultUtils.stateFlow(AssignmentUI())
    val assignment = FlowToLiveData.toLiveData(_assignmentRef, null, 3)

    val _isLoading = MutableLiveData<Boolean>()
    val isLoadingLive: MutableLiveData<Boolean> = _isLoading

    val _title = ResultUtils.stateFlow(
        application.getString(R.string.submit_assignment)
    )
    val title = FlowToLiveData.toLiveData(_title, null, 3)

    val _submitType = MutableLiveData(SubmissionStatus.TurnIn)

    val _alertState = MutableLiveData<Any>()
    val alertStateLive: MutableLiveData<Any> = _alertState

    val _originalTitle = MutableLiveData<String>()

    init {
        MutableLiveData<Any>()
    }

    val _attachments = ResultUtils.stateFlow(emptyList<AttachmentUI>())
    val attachmentsLive = FlowToLiveData.toLiveData(_attachments, null, 3)

    var draftSubmission = SubmissionDraft()

    init {
        MutableLiveData<Any>()
    }

    val _submitResult = MutableLiveData<UiState<Boolean>>()
    val submitResultLive: MutableLiveData<UiState<Boolean>> = _submitResult

    val _uiEvents = SharedFlowFactory.create(0, 1, OverflowPolicy.DROP_LATEST)

    val currentUser = FlowToLiveData.toLiveData(authRepository.currentUserFlow, null, 3)

    /**
     * NO_POSITION means no submission is selected until one is chosen.
     */
    val _selectedIndex = MutableLiveData<Int>(RecyclerView.NO_POSITION)
    val selectedIndexLive: MutableLiveData<Int> = _selectedIndex

    val messageText = ResultUtils.stateFlow("")

    val _selectedSubmission = MutableLiveData<SubmissionUI>()

    val _isSending = MutableLiveData<Boolean>(false)
    val isSendingLive: MutableLiveData<Boolean> = _isSending

    /**
     * On clearing, unsubscribe only when a thread id was stored, since an empty message text means
     * no subscription was made.
     */
    override fun d() {
        messageText.value.takeIf { it.isNotEmpty() }?.let {
            messageThreadRepository.unsubscribeFromThread(threadId = it)
        }
    }

    /**
     * The message is stored first so the thread subscribed here can be unsubscribed when the view
     * model is cleared.
     */
    fun sendChatMessage(message: String) {
        messageText.set(message)

        // Assumes the class state holds loaded content of type ClassItemUI; any other state fails
        // the cast.
        val classId =
            ((classesRepository.classStateRef.value as UiState<*>).content as ClassItemUI).classId
        val userId = roomsUser.userId

        messageThreadRepository.subscribeToThread(
            classId = classId,
            threadId = message,
            userId = userId
        )
    }

    /**
     * Changes exist when the draft comment differs from the original title or the draft
     * attachments differ from the shown list; a missing title counts as empty and a missing list
     * as empty.
     */
    fun updateHasChanges() {
        _hasChanges.i(
            draftSubmission.comment != (_originalTitle.d() ?: "") ||
                    draftSubmission.attachments != (attachmentsLive.d() ?: emptyList())
        )
    }

    /**
     * Skipped while loading; only FILE attachments are requested, and an empty list sends no
     * request.
     */
    fun uploadAttachments() {
        if (!orFalse(_isLoading.d())) {
            attachmentsLive.d()?.takeIf {
                it.isNotEmpty()
            }?.filter {
                it.category == FileType.FILE
            }?.let {
                com.bumptech.glide.e_2.M(
                    attachmentsRepository.requestAttachments(
                        endpoint = "assignments",
                        attachmentIds = it.map { file -> file.id },
                    ),
                    ThreadUiMapper
                )
            }
        }
    }

    fun postMessage(message: String) {
        CoroutineLaunchers.launch(
            this.viewModelScope,
            null,
            0,
            SubmitAssignmentCoroutine(this, message, null),
            3
        )
    }

    /**
     * Receiving a progress value marks the upload as no longer in progress.
     */
    fun setUploadProgress(progress: Int) {
        _uploadInProgress.i(false)
        _uploadProgress.i(progress)
    }

    fun showSubmitDialog() {
        _submitResult.k(UiState(true))
    }

    /**
     * The selection is stored before navigating so the history screen's submission stays available
     * here.
     */
    fun submit(submission: SubmissionUI) {
        _selectedSubmission.k(submission)
        val dueDate = _assignmentRef.value.dueDate

        navigate(
            ViewSubmissionHistoryAction(
                submission,
                dueDate
            )
        )
    }
}
