package com.branelor.chat.ui

import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import attachment.AttachmentUI
import app.chat.ChatRepository
import app.chat.actions.FlagMessage
import app.chat.actions.FlagMessageCollector
import app.chat.actions.MessageDetails
import app.chat.actions.MessageStateBase
import app.chat.actions.MessageStates
import app.chat.actions.MessagesThreadActions
import app.chat.actions.MessagesThreadCollector
import app.chat.actions.OpenFailedMessageOptions
import app.chat.actions.RemoveMessageFlag
import app.chat.actions.ReportMessageNavArgs
import app.chat.actions.SendMessage
import chatactions.SetDefaultSchoolAction
import app.chat.actions.ShowOriginalText
import app.chat.actions.ThreadMode
import app.chat.actions.TranslateMessage
import app.chat.actions.TypefaceVariantB
import app.chat.actions.sendMessageLambda
import app.chat.actions.sendThread
import app.chat.actions.toMessage
import app.chat.actions.toRecipientUI
import app.chat.languageStampedMessage
import app.chat.model.FlagMessageForm
import yd.ClassesViewModel
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.palmsc.R
import app.audio.ChatMapper
import app.audio.DispatchersProvider
import attachment.AttachmentType
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mapper.AttachmentMapper
import attachments.AttachmentRepository
import app.chat.actions.ThreadAttachmentsSync
import messaging.ResendMessageUseCase
import messaging.SendMessageUseCase
import app.core.common.NavigationViewModel
import app.prefs.FeatureFlags
import app.prefs.Resource
import app.prefs.SuccessState
import app.prefs.UiState
import app.rooms.model.RoomsUser
import chat.Participant
import app.chat2.ChatThreadUseCaseImpl
import app.chat2.FindChatThreadUseCase
import app.rooms.wards.WardsRepository

private const val MAX_ATTACHMENTS = 10

@Suppress("TooManyFunctions")
class MessagesThreadViewModel(
    roomsInfoRepository: WardsRepository,
    val messagesRepository: ChatRepository,
    val classRepository: ClassesViewModel,
    val mapper: ChatMapper,
    val flagManager: FeatureFlags,
    val dispatchersProvider: DispatchersProvider,
    findChatThreadUseCase: ChatThreadUseCaseImpl,
    val sendMessageUseCase: SendMessageUseCase,
    val createChatThreadUseCase: ChatThreadUseCaseImpl,
    private val resendMessageUseCase: ResendMessageUseCase,
    val attachmentMapper: AttachmentMapper,
    val attachmentsRepository: AttachmentRepository,
) : NavigationViewModel() {

    var isSending = false

    val findChatThreadUseCase: FindChatThreadUseCase = findChatThreadUseCase
    val dispatchers = dispatchersProvider
    /**
     * The cast fails at construction if userInfoState does not hold a RoomsUser.
     */
    val roomInfo = roomsInfoRepository.userInfoState.value as RoomsUser

    /** The signed-in user as a thread participant: the chat service's participant id is the person id. */
    val account get() = Participant(participantId = roomInfo.personId, userId = roomInfo.userId)

    /**
     * Without the "chat_max_participants" flag the participant cap is Int.MAX_VALUE.
     */
    val maxParticipants: MutableStateFlow<Int> =
        MutableStateFlow(
            flagManager.getIntFlag("chat_max_participants") ?: Int.MAX_VALUE,
        )

    /**
     * True while the picked recipients have no thread yet; the first message then creates it.
     */
    val isOffline = MutableStateFlow(false)

    /**
     * Errors to show, each a string resource.
     */
    val uiState = MutableSharedFlow<UiState<Int>>()

    val selectedThread = MutableStateFlow<ThreadUI?>(null)

    /**
     * The header binding reads the selected thread as live data.
     */
    val threadState: LiveData<ThreadUI?> = selectedThread.asLiveData()
    val threadType = MutableLiveData<ThreadMode>(ThreadMode.NewThread)
    val threadTypeState = threadType

    // True while a new thread is being composed
    val isNewThread = threadTypeState.map { it == ThreadMode.NewThread }
    val showRecipients: LiveData<Boolean> = threadTypeState.map { it == ThreadMode.RECIPIENTS }

    /**
     * The toolbar's navigation button posts here; the screen goes back.
     */
    val navigationEvent = MutableLiveData<Any>()
    val draftText = MutableLiveData<String>()

    val draftTextSource = draftText
    val selectedMessage = MutableLiveData<MessageUI>()
    val titleLive = MutableLiveData<String>("")

    /**
     * All recipients of the class (none until loaded: the recipients list then shows empty);
     * messagesMediator holds those matching the search text.
     */
    val searchQuery = MutableLiveData<List<RecipientUI>>(emptyList())

    /** [searchQuery] under the name the participants' loader fills it by. */
    val recipientList get() = searchQuery
    val messagesMediator = MediatorLiveData<List<RecipientUI>>()

    /**
     * True while a report or a flag removal is being sent.
     */
    val isTyping = MutableLiveData<Boolean>(false)

    val isTypingSource = isTyping

    /**
     * The outcome of a report.
     */
    val errorLive = MutableLiveData<MessageStateBase>()

    val errorLiveSource = errorLive
    val loadingLive = MutableLiveData<Boolean>()
    val navigationLive = MutableLiveData<MessageUI>()

    val navigationLiveSource = navigationLive
    /**
     * One-off events: Unit when no more attachments fit, ThreadInitState once a found thread opened.
     */
    val eventChannel = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = eventChannel.asSharedFlow()

    /**
     * The outcome of a flag removal, reset to idle once shown.
     */
    val messagesLive = MutableLiveData<MessageStateBase>(MessageStates.idle)

    val messagesLiveSource = messagesLive

    /**
     * Set once a thread was created from this screen.
     */
    val membersLive = MutableLiveData<Boolean>()
    val membersLiveSource = membersLive

    val isRefreshing = MutableLiveData<Boolean>(false)

    val isRefreshingSource = isRefreshing

    val threadIdLive = MutableLiveData<String?>()

    /**
     * True once the reader picked a reason in the report screen.
     */
    val isReasonSelected = MutableLiveData<Boolean>(false)

    /**
     * True while the reader drags an audio attachment's seek bar.
     */
    val playbackProgress = MutableLiveData<Boolean>(false)

    /**
     * A file uploaded for the next message.
     */
    val uploadedAttachment = MutableLiveData<com.branelor.attachments.provider.domain.Attachment>()

    /**
     * The media id of an upload that failed.
     */
    val failedUpload = MutableLiveData<String>()

    val _threadAttachmentsSync = ThreadAttachmentsSync(attachmentsRepository, uploadedAttachment, failedUpload)

    init {
        // Every recipient list is passed through to messagesMediator unchanged.
        messagesMediator.addSource(searchQuery) { query ->
            messagesMediator.value = query
        }
        // The search starts listening once per view model, not once per view of the thread.
        app.chat.actions.RecipientSearchLambda(this, 1).invoke(emptyList<Any>())
    }

    val messagesMediatorSource = messagesMediator

    /**
     * The recipients picked for a new thread.
     */
    val attachmentsState = MutableStateFlow(emptyList<RecipientUI>())
    val attachmentsStateSource = attachmentsState

    /**
     * The documents and the images to send with the next message.
     */
    val pendingAttachmentsLive = MutableLiveData<List<AttachmentUI>>()
    val pendingAttachmentsLiveSource = pendingAttachmentsLive
    val selectedImages = MutableLiveData<List<AttachmentUI>>()

    /**
     * A file picked to attach.
     */
    val selectedFile = MutableLiveData<File>()

    internal fun resolveMimeType(fileName: String): String {
        // Everything after the last dot is taken as the extension; a name with no dot yields
        // lastIndexOf -1, so the whole file name becomes the extension.
        val extension = fileName.substring(fileName.lastIndexOf('.') + 1)
        var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        // Fall back to the app's own extension table when Android doesn't know the extension
        if (mimeType == null && AttachmentType.values().any { extension in it.extensions }) {
            // The fallback lowercases the extension, while the system lookup above gets it
            // unchanged, so mixed-case extensions can match here but not there.
            mimeType = AttachmentType.values()
                .first { extension.lowercase(Locale.ROOT) in it.extensions }
                .featureNames
                .first()
        }
        // The "audio/x-wav" type is rewritten to "audio/wav"; every other resolved type passes
        // through unchanged.
        val wavMimeType = if (mimeType == "audio/x-wav") "audio/wav" else null
        // When neither table knows the extension, the first mime type of FILE is returned, so
        // this never yields null.
        return wavMimeType ?: (mimeType ?: AttachmentType.FILE.featureNames.first())
    }

    public override fun onCleared() {
        // With no selected thread an empty id is passed to unsubscribeFromThread.
        messagesRepository.unsubscribeFromThread(selectedThread.value?.id ?: "")
    }

    fun addAttachment(attachmentUI: AttachmentUI) {
        val list = ArrayList<AttachmentUI>()
        val liveData = pendingAttachmentsLive
        // Copied into a fresh list so the LiveData receives a new instance on assignment rather
        // than a mutated one.
        list.addAll(liveData.value ?: emptyList())

        // At MAX_ATTACHMENTS (10) items nothing is added and a Unit event is emitted on
        // eventChannel instead; the list is still reassigned below either way.
        if (list.size < MAX_ATTACHMENTS) {
            // A duplicate is dropped silently, without the limit event.
            if (!list.contains(attachmentUI)) {
                list.add(attachmentUI)
            }
        } else {
            viewModelScope.launch { eventChannel.emit(Unit) }
        }

        liveData.value = list
    }

    fun onAction(action: MessagesThreadActions) {
        when (action) {
            is SendMessage -> sendText(action.message)
            is TranslateMessage -> viewModelScope.launch(dispatchersProvider.io) {
                translateMessage(action.id)
            }
            is FlagMessage -> navigate(ReportMessageNavArgs(action.message, selectedThread.value))
            is RemoveMessageFlag -> removeFlagFromMessage(action.message)
            // Resets the screen to composing a new thread.
            TypefaceVariantB.instance -> viewModelScope.launch { threadType.value = ThreadMode.NewThread }
            is OpenFailedMessageOptions -> viewModelScope.launch { selectedMessage.value = action.message }
            is ShowOriginalText -> viewModelScope.launch {
                messagesRepository.showOriginalText(messagesRepository.fetchThreadDetails(action.message.deliveryId))
            }
            is MessageDetails -> viewModelScope.launch { navigationLive.value = action.message }
            is SetDefaultSchoolAction -> viewModelScope.launch { uiState.emit(UiState(R.string.max_chat_participants_reached)) }
            is MessagesThreadActions.RecipientMessagesClickRemove -> removeRecipient(action.recipient)
        }
    }

    /**
     * Takes the recipient off the new thread; with recipients left, their thread is looked up
     * again, without any the screen goes back to picking recipients.
     */
    private fun removeRecipient(recipient: RecipientUI) {
        val recipients = ArrayList(attachmentsState.value)
        if (recipients.remove(recipient)) {
            recipient.isSelected.set(false)
        }
        attachmentsState.value = recipients
        if (recipients.isEmpty()) {
            selectedThread.value = null
            threadType.value = ThreadMode.RECIPIENTS
        } else {
            viewModelScope.launch {
                app.chat.actions.CreateThreadCoroutine(this@MessagesThreadViewModel, recipients.map { it.userId }).invoke()
            }
        }
    }

    /**
     * Stores the translation of the message into the device's language, so the thread shows it.
     */
    private suspend fun translateMessage(deliveryId: String) {
        val message = messagesRepository.fetchThreadDetails(deliveryId)
        messagesRepository.translateMessage(message.id, Locale.getDefault().language).collectLatest {
            if (it is SuccessState) {
                messagesRepository.languageStampedMessage(message, it)
            }
        }
    }

    /**
     * Opens the socket of the thread with this id, so its new messages arrive.
     */
    fun sendMessage(text: String) {
        // The cast fails if the class state holds no class yet, so this needs the class data
        // loaded first.
        val classId = classRepository.classState.value.data.id
        val userId = roomInfo.userId

        messagesRepository.subscribeToThread(classId, text, userId)
    }

    fun retryMessage(messageUI: MessageUI) {
        // The resend runs on the provider's io dispatcher.
        viewModelScope.launch(dispatchersProvider.io) {
            resendMessageUseCase(messageUI.toMessage(), false)
        }
    }

    fun sendText(text: String) {
        // While the recipients have no thread yet the text creates it; otherwise it goes to the
        // selected thread.
        if (isOffline.value) viewModelScope.launch { sendThread(text) }

        else viewModelScope.launch { sendMessageLambda(text) }
    }

    fun loadThread() {
        viewModelScope.launch {
            // Does nothing until a thread has been selected through openThread.
            selectedThread.value?.let { messagesRepository.refreshChatThread(it.id) }
        }
    }

    fun openThread(ui: ThreadUI) {
        viewModelScope.launch {
            selectedThread.value = ui
            // A thread with an id shows its messages; the placeholder of a thread still to be
            // created keeps the recipients shown.
            if (ui.id.isNotEmpty()) threadType.value = ThreadMode.MESSAGES
        }
    }

    /**
     * Loads the class's recipients for a new thread; the user is not among them.
     */
    fun loadRecipients() {
        viewModelScope.launch {
            val result = messagesRepository.getRecipients(classRepository.classState.value.data.id)
            if (result is SuccessState) {
                searchQuery.value = result.data.orEmpty()
                    .filter { it.userId != roomInfo.userId }
                    .map { it.toRecipientUI() }
            }
        }
    }

    /**
     * A failed retry of a message shows the error banner.
     */
    fun onMessageWorkFailed() {
        viewModelScope.launch { uiState.emit(UiState(R.string.error_banner_content)) }
    }

    /**
     * Deletes a message that could not be sent.
     */
    fun deleteMessage(messageUI: MessageUI) {
        viewModelScope.launch(dispatchersProvider.io) {
            messagesRepository.deleteMessage(messageUI.toMessage())
        }
    }

    /**
     * Withdraws the user's report of the message; the outcome goes to messagesLive.
     */
    fun removeFlagFromMessage(message: MessageUI) {
        isTyping.value = true
        @Suppress("UNCHECKED_CAST")
        val collector = FlagMessageCollector(this, message, null) as suspend (Resource<Unit>) -> Unit
        flow { emit(messagesRepository.removeMessageFlag(message.toMessage())) }
            .onEach(collector)
            .launchIn(viewModelScope)
    }

    /**
     * True once the flag removal succeeded, so its sheet closes.
     */
    val messageFlagged: LiveData<Boolean> = messagesLive.map { it !== MessageStates.idle && it !== MessageStates.failed }

    /**
     * Sends the report of a message; the outcome goes to errorLive.
     */
    fun sendReport(form: FlagMessageForm) {
        if (isTyping.value == true) return
        isTyping.value = true
        @Suppress("UNCHECKED_CAST")
        val collector = MessagesThreadCollector(this, form.id, null) as suspend (Resource<Unit>) -> Unit
        flow { emit(messagesRepository.flagMessage(form.threadId, form.id, form.reasonType, form.body)) }
            .onEach(collector)
            .launchIn(viewModelScope)
    }
}
