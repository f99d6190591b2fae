package com.branelor.chat.ui

import app.injection.DispatchingProvider
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import attachment.AttachmentUI
import attachments.AttachmentRepository
import chat.ChatRepository
import app.chat.actions.FlagMessageEvent
import app.chat.actions.MessageDetails
import app.chat.actions.OpenFailedMessageOptions
import app.chat.actions.RemoveMessageFlagOptions
import app.chat.actions.SendMessageAction
import chatui.SetDefaultSchoolAction
import app.chat.actions.ShowOriginalTextAction
import app.chat.actions.ThreadMode
import chatui.ThreadUiMapper
import app.chat.actions.TranslateMessage
import app.chat.actions.TypefaceVariantB
import yd.ClassesViewModel
import classitem.ClassItemUI
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.m3_2
import app.audio.ChatMapper
import app.audio.DispatchersProvider
import files.AttachmentType
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import mapping.AttachmentMapper
import messaging.ResendMessageUseCase
import messaging.SendMessageUseCase
import app.core.common.NavigationViewModel
import app.prefs.FeatureFlags
import app.prefs.UiState
import app.rooms.model.RoomsUser
import app.chat2.ChatThreadUseCaseImpl
import app.chat2.FindChatThreadUseCase
import app.rooms.wards.WardsRepository

private const val MAX_ATTACHMENTS = 10

@Suppress("TooManyFunctions")
class MessagesThreadViewModel(
    roomsInfoRepository: WardsRepository,
    private val messagesThreadRepository: ChatRepository,
    private val classRepository: ClassesViewModel,
    private val attachmentsRepository: AttachmentRepository,
    private val mapper: ThreadUiMapper,
    private val dataMapper: ChatMapper,
    val flagManager: FeatureFlags,
    private val dispatchersProvider: DispatchersProvider,
    findChatThreadUseCase: ChatThreadUseCaseImpl,
    private val sendMessageUseCase: SendMessageUseCase,
    private val createChatThreadUseCase: m3_2,
    private val resendMessageUseCase: ResendMessageUseCase,
    private val analytics: DispatchingProvider,
    private val attachmentsUIDataMapper: AttachmentMapper,
) : NavigationViewModel() {

    var isSending = false

    private val findChatThreadUseCase: FindChatThreadUseCase = findChatThreadUseCase
    private val dispatchers = dispatchersProvider
    /**
     * The cast fails at construction if userInfoState does not hold a RoomsUser.
     */
    val roomInfo = roomsInfoRepository.userInfoState.value as RoomsUser

    /**
     * Without the "chat_max_participants" flag the participant cap is Int.MAX_VALUE.
     */
    val maxParticipants: MutableStateFlow<Int> =
        MutableStateFlow(
            flagManager.getIntFlag("chat_max_participants") ?: Int.MAX_VALUE,
        )

    val isOffline = MutableStateFlow(false)
    private val uiState = MutableStateFlow(UiState<ClassItemUI>())

    /**
     * Mirrors uiState, which the init block fills from classStateRef for as long as the view model
     * scope lives.
     */
    val threadState: LiveData<UiState<ClassItemUI>> = uiState.asLiveData(Dispatchers.IO)

    val selectedThread = MutableStateFlow<ThreadUI?>(null)
    val threadType = MutableLiveData<ThreadMode>(ThreadMode.NewThread)
    val threadTypeState = threadType

    // True while a new thread is being composed
    val isNewThread = threadTypeState.map { it == ThreadMode.NewThread }
    val draftText = MutableLiveData<String>()

    val draftTextSource = draftText
    val selectedMessage = MutableLiveData<MessageUI>()
    val titleLive = MutableLiveData<String>("")

    val searchQuery = MutableLiveData<String>()
    val messagesMediator = MediatorLiveData<String>()

    val isTyping = MutableLiveData<Boolean>(false)

    val isTypingSource = isTyping
    val errorLive = MutableLiveData<String>()

    val errorLiveSource = errorLive
    val loadingLive = MutableLiveData<Boolean>()
    val navigationLive = MutableLiveData<MessageUI>()

    val navigationLiveSource = navigationLive
    val eventChannel = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = eventChannel.asSharedFlow()
    val messagesLive = MutableLiveData<List<MessageUI>>()

    val messagesLiveSource = messagesLive
    val membersLive = MutableLiveData<List<String>>()
    val membersLiveSource = membersLive

    val isRefreshing = MutableLiveData<Boolean>(false)

    val isRefreshingSource = isRefreshing

    private val threadIdLive = MutableLiveData<String>()

    val messagesUi = MediatorLiveData<List<MessageUI>>()
    val messagesUiSource = messagesUi

    init {
        // Every search query is passed through to messagesMediator unchanged.
        messagesMediator.addSource(searchQuery) { query ->
            messagesMediator.value = query
        }

        viewModelScope.launch {
            classRepository.classStateRef.collect { uiState.value = it }
        }
    }

    val messagesMediatorSource = messagesMediator
    val attachmentsState = MutableStateFlow(emptyList<AttachmentUI>())
    val attachmentsStateSource = attachmentsState
    val attachmentsLive = MutableLiveData<List<AttachmentUI>>()
    val attachmentsLiveSource = attachmentsLive

    val pendingAttachmentsLive = MutableLiveData<List<AttachmentUI>>()
    val pendingAttachmentsLiveSource = pendingAttachmentsLive

    internal fun resolveMimeType(fileName: String): String {
        // Everything after the last dot is taken as the extension; a name with no dot yields
        // lastIndexOf -1, so the whole file name becomes the extension.
        val extension = fileName.substring(fileName.lastIndexOf('.') + 1)
        var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        // Fall back to the app's own extension table when Android doesn't know the extension
        if (mimeType == null && AttachmentType.values().any { it.isTooBigToEncode(extension) }) {
            // The fallback lowercases the extension, while the system lookup above gets it
            // unchanged, so mixed-case extensions can match here but not there.
            mimeType = AttachmentType.values()
                .first { it.isTooBigToEncode(extension.lowercase(Locale.ROOT)) }
                .formats
                .first { it.extension == extension.lowercase(Locale.ROOT) }
                .mimeType
        }
        // The "audio/x-wav" type is rewritten to "audio/wav"; every other resolved type passes
        // through unchanged.
        val wavMimeType = if (mimeType == "audio/x-wav") "audio/wav" else null
        // When neither table knows the extension, the first mime type of UNDEFINED is returned, so
        // this never yields null.
        return wavMimeType ?: (mimeType ?: AttachmentType.UNDEFINED.mimeTypes.first().mimeType)
    }

    public override fun onCleared() {
        // With no selected thread an empty id is passed to unsubscribeFromThread.
        messagesThreadRepository.unsubscribeFromThread(selectedThread.value?.id ?: "")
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

    fun onAction(action: c_2) {
        when (action) {
            is SendMessageAction -> sendText(action.message)
            is TranslateMessage -> viewModelScope.launch(dispatchersProvider.io) {
                messagesThreadRepository.translateMessage(action.message)
            }
            is FlagMessageEvent -> viewModelScope.launch { messagesThreadRepository.flagMessage(action.message) }
            is RemoveMessageFlagOptions -> viewModelScope.launch { messagesThreadRepository.removeMessageFlag(action.message) }
            // Resets the screen to composing a new thread.
            TypefaceVariantB -> viewModelScope.launch { threadType.value = ThreadMode.NewThread }
            is OpenFailedMessageOptions -> viewModelScope.launch { selectedMessage.value = action.message }
            is ShowOriginalTextAction -> viewModelScope.launch { messagesThreadRepository.showOriginalText(action.message) }
            is MessageDetails -> viewModelScope.launch { navigationLive.value = action.message }
            is SetDefaultSchoolAction -> viewModelScope.launch { classRepository.setDefaultSchool() }
        }
    }

    fun sendMessage(text: String) {
        // The cast fails if the class state holds no ClassItemUI yet, so this needs the class data
        // loaded first.
        val classId = (classRepository.classStateRef.value.data as ClassItemUI).id
        val userId = roomInfo.userId

        messagesThreadRepository.subscribeToThread(classId, text, userId)
    }

    fun retryMessage(messageUI: MessageUI) {
        // The resend runs on the provider's io dispatcher.
        viewModelScope.launch(dispatchersProvider.io) {
            resendMessageUseCase.resend(messageUI)
        }
    }

    fun sendText(text: String) {
        // While offline the text goes through subscribeToThread with the class id; online it goes
        // through sendMessageUseCase with the selected thread id.
        if (isOffline.value) viewModelScope.launch { sendMessage(text) }

        else viewModelScope.launch { sendMessageUseCase.send(selectedThread.value?.id.orEmpty(), text) }
    }

    fun loadThread() {
        viewModelScope.launch {
            // Does nothing until a thread has been selected through openThread.
            selectedThread.value?.let { messagesThreadRepository.loadMessages(it.id) }
        }
    }

    fun openThread(ui: ThreadUI) {
        viewModelScope.launch { selectedThread.value = ui }
    }
}
