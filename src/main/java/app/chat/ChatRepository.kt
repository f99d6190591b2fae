/*
 * Keeps the chat database in step with the chat server and with live thread sockets. Server calls
 * go through the wrapped API call, and their results are matched as success or error; successful
 * data is mapped and written to the message, participant, thread and remote-key stores. Socket
 * subscriptions are kept per thread in a map with a usage counter, and a socket is closed only
 * when that counter falls to zero. Read receipts arriving on a socket update the stored last-read
 * times and bump a counter flow, which screens collect to reload unread counts.
 */
package app.chat

import app.audio.ChatMapper
import app.audio.DispatchersProvider
import app.chat.api.ChatApi
import app.chat.dao.ChatDatabaseHolder
import app.chat.dao.ChatMessagesDao
import app.chat.dao.ParticipantsDao
import app.chat.dao.deleteMessage
import app.chat.dao.deleteRemoteKeys
import app.chat.dao.getRemoteKeyById
import app.chat.dao.getThread
import app.chat.dao.insert
import app.chat.dao.insertMessage
import app.chat.dao.updateLastMessageReadAt
import app.chat.dao.updateMessageFlag
import app.chat.dao.writeChatThread
import app.chat.dao.writeItems
import app.chat.dao.writeParticipant
import app.chat.dao.writeParticipants
import app.chat.models.Chat
import app.chat.models.TranslatedMessageContent
import app.chat.models.Translation
import app.chat.models.ChatThread
import app.chat.models.ChatThreadMessagesList
import app.entity.ParticipantChatThreadCrossRef
import app.entity.RemoteKeyEntity
import app.prefs.ErrorState
import app.prefs.FeatureFlags
import app.prefs.Resource
import app.prefs.SuccessState
import app.prefs.isNotBlank
import app.prefs.isNotEmptyList
import app.prefs.orFalse
import app.rooms.wards.WardsRepository
import app.socket.ClientCommandSender
import app.socket.CommandSocketFactory
import app.ui.sort.SortComparator
import chat.Participant
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.repository.remote.models.CreateChatThreadRequestDTO
import com.branelor.chat.provider.repository.remote.models.BodyDTO
import com.branelor.chat.provider.repository.remote.models.LastMessageReadAtDTO
import app.chat.models.MessageThread
import app.thread.ChatThreadEntity

import com.google.gson.Gson

import java.util.HashMap
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import timber.log.Timber

@Singleton
class ChatRepository @Inject constructor(
    val api: ChatApi,
    val mapper: ChatMapper,
    val messagesThreadDao: ChatMessagesDao,
    val messagesListDao: ParticipantsDao,
    private val remoteKeysDao: ChatDatabaseHolder,
    private val webSocketFactory: CommandSocketFactory,
    val roomsInfoRepository: WardsRepository,
    private val dispatchersProvider: DispatchersProvider,
    val flagManager: FeatureFlags
) {

    /**
     * Launched work runs on the IO dispatcher; with the SupervisorJob, one failing child does not
     * cancel the others.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Holds one command sender per thread id; entries are added in subscribeToThread and removed
     * only when unsubscribeFromThread closes the socket.
     */
    private val subscriptions = HashMap<String, ClientCommandSender>()

    /**
     * threadState below is the same flow object as this one, so writes through either name reach
     * the same collectors.
     */
    val threadStateMutable = MutableStateFlow(null as Message?)
    val threadState: MutableStateFlow<Message?> = threadStateMutable
    val lastReadState = MutableStateFlow(null as MessageThread?)
    /**
     * Created once per repository instance; the same id goes into both the connect and the
     * disconnect commands.
     */
    private val sessionId = UUID.randomUUID()
    /**
     * Read once at construction, so a later change to userInfoState does not reach this
     * singleton's accountId.
     */
    val accountId = roomsInfoRepository.userInfoState.value.userId

    val gson = Gson()
    /**
     * Changed on each read receipt and on each socket close; only the change matters to
     * unreadCountFlow collectors, not the number itself.
     */
    private val readCountMutable = MutableStateFlow(0)
    val readCount: MutableStateFlow<Int> = readCountMutable
    private var readEventCount = 0

    suspend fun createChatThread(classId: String, userIds: List<String>): Resource<ChatThread> =
        when (val result = com.bumptech.glide.d_2.V { api.createChatThread(CreateChatThreadRequestDTO(classId, userIds)) }) {
            is SuccessState -> {
                // setReadCount is given the new thread's id and title before the thread is written
                // to the database.
                val chatThread = mapper.toChatThread(accountId, result.data)
                setReadCount(chatThread.id, chatThread.title)
                saveChatThread(chatThread)
                SuccessState(chatThread)
            }
            is ErrorState -> ErrorState(null, result.message, result.errorCode)
            else -> ErrorState(null)
        }

    /**
     * Stores one page of the class's threads; gives the next page's token, empty on the last page.
     */
    suspend fun fetchChatThreads(classId: String, pageToken: String?): Resource<String> =
        when (val result = com.bumptech.glide.d_2.V { api.getChatThreads(classId, pageToken) }) {
            is SuccessState -> {
                // A missing body or thread list stores nothing, and a missing token becomes an
                // empty string, so callers treat it as the last page.
                result.data?.chatThreads.orEmpty().forEach { saveChatThread(mapper.toChatThread(accountId, it)) }
                SuccessState(result.data?.nextPageToken.orEmpty())
            }
            is ErrorState -> ErrorState(null, result.message, result.errorCode)
            else -> ErrorState(null)
        }

    /**
     * Fetches the thread, stores it and gives it as the messages list opens it.
     */
    suspend fun loadChat(threadId: String): Resource<Chat> =
        when (val result = com.bumptech.glide.d_2.V { api.getChatThread(threadId) }) {
            is SuccessState -> {
                val chatThread = mapper.toChatThread(accountId, result.data)
                saveChatThread(chatThread)
                SuccessState(mapper.toChat(chatThread))
            }
            is ErrorState -> ErrorState(null, result.message, result.errorCode)
            else -> ErrorState(null)
        }

    /**
     * Refreshes the stored thread, read counts included.
     */
    suspend fun getThread(threadId: String) {
        // The Chat result is dropped; only the database write done by loadChat is kept.
        loadChat(threadId)
    }

    /**
     * Emits when the threads' read state changed, so lists showing unread counts reload.
     */
    val unreadCountFlow: Flow<Int> get() = readCount

    /**
     * Closes every thread's socket, whatever number of users it had.
     */
    fun unsubscribeWebSockets() {
        // The keys are copied first, because unsubscribeFromThread removes entries from the map
        // while it is iterated. Setting the counter to 1 makes the decrement reach 0, so each
        // socket is closed however many users it had.
        subscriptions.keys.toList().forEach { chatThreadId ->
            subscriptions[chatThreadId]?.counter = 1
            unsubscribeFromThread(chatThreadId)
        }
    }

    /**
     * The class's participants a new thread can be started with.
     */
    suspend fun getRecipients(classId: String): Resource<List<Participant>> =
        when (val result = com.bumptech.glide.d_2.V { api.getRecipients(classId) }) {
            is SuccessState -> {
                // Teachers, students, and each student's guardians with that student as ward.
                val students = result.data?.students.orEmpty()
                // A guardian of two students appears once; the full student list is then passed to
                // the mapper for every guardian.
                val guardians = students.flatMap { it.guardians.orEmpty() }.distinctBy { it.userId }
                SuccessState(
                    (result.data?.teachers.orEmpty() + students).map { mapper.toParticipant(it) } +
                        guardians.map { mapper.toParticipant(it, students) }
                )
            }
            is ErrorState -> ErrorState(null, result.message, result.errorCode)
            else -> ErrorState(null)
        }

    /**
     * Reports the message; once the server took the report the thread is fetched again, so the
     * stored message carries its flag.
     */
    suspend fun flagMessage(chatThreadId: String, messageId: String, reasonType: String, reason: String): Resource<Unit> =
        when (val result = com.bumptech.glide.d_2.V {
            // The report carries the current account as its reporter.
            com.branelor.chat.provider.repository.remote.models.FlagMessageApiDTO(messageId, reasonType, accountId, reason)
                .let { api.flagMessage(chatThreadId, it) }
        }) {
            is SuccessState -> {
                // The local flag is set before the refetch, so the message shows as flagged even
                // if the refresh fails, since refreshChatThread ignores failures.
                messagesThreadDao.updateMessageFlag(messageId, true)
                refreshChatThread(chatThreadId)
                SuccessState(Unit)
            }
            is ErrorState -> ErrorState(null, result.message, result.errorCode)
            else -> ErrorState(null)
        }

    /**
     * Withdraws the user's report of the message.
     */
    suspend fun removeMessageFlag(message: Message): Resource<Unit> =
        when (val result = com.bumptech.glide.d_2.V { api.removeMessageFlag(message.flagDetails.messageFlagId) }) {
            is SuccessState -> {
                // updateMessageFlag skips messages with a blank id, while the insert that follows
                // still writes the copy with cleared flag details.
                updateMessageFlag(message.copy(isFlagged = false))
                insertMessage(message.copy(isFlagged = false, flagDetails = com.branelor.chat.provider.domain.models.FlagDetails()))
                SuccessState(Unit)
            }
            is ErrorState -> ErrorState(null, result.message, result.errorCode)
            else -> ErrorState(null)
        }

    /**
     * Drops the stored translation, so the message shows its original text again.
     */
    suspend fun showOriginalText(message: Message) {
        // An empty translation pair is what is stored in place of the previous translation.
        insertMessage(message.copy(translation = Translation("", "")))
    }

    /**
     * Removes a message that could not be sent.
     */
    suspend fun deleteMessage(message: Message) {
        // Deletes by delivery id rather than server id.
        messagesThreadDao.deleteMessage(message.deliveryId)
    }

    suspend fun deleteRemoteKeys(id: String) { return remoteKeysDao.deleteRemoteKeys(id) }

    /**
     * The lookup runs through findChatThread with this repository as receiver; only a success is
     * mapped, with accountId, into a ChatThread.
     */
    suspend fun fetchChatThread(
        classId: String,
        userId: String,
        participantIds: List<String?>
    ): Resource<ChatThread> =
        when (val result = com.bumptech.glide.d_2.V { findChatThread(this, classId, userId, participantIds) }) {
            is SuccessState -> SuccessState(mapper.toChatThread(accountId, result.data))
            is ErrorState -> ErrorState(null, result.message, result.errorCode)
            else -> ErrorState(null)
        }

    /**
     * Unlike the other calls, any non-success here returns a bare ErrorState, so the server's
     * message and error code are lost.
     */
    suspend fun fetchThreadMessages(
        chatId: String,
        classId: String,
        page: Long,
        filter: String
    ): Resource<ChatThreadMessagesList> {
        val result = com.bumptech.glide.d_2.V { api.fetchThreadMessages(chatId, classId, page, filter) }
        if (result !is SuccessState) {
            return ErrorState(null)
        }
        val messages = mapper.toMessagesList(result.data)
        val participantsList = mutableListOf<Participant>()
        participantsList.addAll(
            result.data?.participants?.map { p -> mapper.toParticipant(p) }.orEmpty()
        )
        val participants = result.data?.participants.orEmpty()
        // A single participant is shown by full name, several by their joined sorted names
        val title = if (participants.isNotEmptyList()) {
            // With participants present, only the first one's first and last name make up the
            // title.
            participants.firstOrNull()?.let { p -> "${p.firstName} ${p.lastName}" }.orEmpty()
        } else {
            participants.sortedWith(SortComparator(5)).joinToString { p -> p.firstName.orEmpty() }
        }
        // Messages and participants are written before the last-read updates, which are each
        // launched on scope and are not awaited before this returns.
        setReadCount(chatId, title)
        storeMessages(messages.messages)
        storeParticipants(participantsList)
        participantsList.forEach { p ->
            updateLastReadForThread(
                LastMessageReadAtDTO(
                    chatThreadId = chatId,
                    participantId = p.userId,
                    lastMessageReadAt = p.lastMessageReadAt
                )
            )
        }
        return SuccessState(messages)
    }

    /**
     * Fetches the thread's latest messages and stores them, so the thread's screen shows what the
     * socket announced.
     */
    suspend fun refreshChatThread(chatThreadId: String?) {
        // A null thread id becomes an empty string; page 0 with the current account is requested,
        // and a failed fetch leaves the database unchanged.
        val result = com.bumptech.glide.d_2.V { fetchMessages(this, chatThreadId.orEmpty(), "$accountId", 0L, null) }
        if (result is SuccessState) {
            storeMessages(mapper.toMessagesList(result.data).messages)
        }
    }

    /**
     * Reads the stored thread by id and maps it to a Message.
     */
    suspend fun fetchThreadDetails(threadId: String): Message {
        return mapper.toEntity(messagesThreadDao.getThread(threadId))
    }

    /**
     * The message's creator is written as a participant, with an empty list of co-participants,
     * before the message row itself.
     */
    suspend fun insertMessage(message: Message) {
        messagesThreadDao.writeParticipant(
            mapper.toParticipantEntity(
                message.createdBy,
                emptyList()
            )
        )
        messagesThreadDao.insertMessage(mapper.toMessageEntity(message))
    }

    /**
     * Messages are written in one batch; their creators are then written one at a time, so a
     * creator with several messages is written once for each of them.
     */
    suspend fun storeMessages(messages: List<Message>) {
        messagesThreadDao.writeItems(messages.map { mapper.toMessageEntity(it) })
        messages.forEach { message ->
            messagesThreadDao.writeParticipant(
                mapper.toParticipantEntity(
                    message.createdBy,
                    emptyList()
                )
            )
        }
    }

    /**
     * Each participant is mapped with the whole list, so every entity is built knowing the other
     * members of the group.
     */
    suspend fun storeParticipants(participants: List<Participant>) {
        messagesThreadDao.writeParticipants(participants.map { p ->
            mapper.toParticipantEntity(
                p,
                participants
            )
        })
    }

    /**
     * Stores the paging keys for a thread, keyed by threadId.
     */
    suspend fun insertRemoteKey(nextKey: String, prevKey: String, threadId: String) {
        remoteKeysDao.insert(RemoteKeyEntity(threadId = threadId, nextKey = nextKey, previousKey = prevKey))
    }

    /**
     * The two launches are not ordered against each other. getOrPut creates a sender only when the
     * thread has none; an existing sender is reused and another collection on it is started. The
     * sender is created with the connect command first and the subscribe command second.
     */
    fun subscribeToThread(classId: String, chatThreadId: String, userId: String) {
        scope.launch {
            setReadCount(chatThreadId, null)
        }
        scope.launch {
            subscriptions.getOrPut(chatThreadId) {
                webSocketFactory.createCommandSender(
                    scope,
                    listOf(mapper.toConnectCommand(sessionId.toString(), userId), mapper.toSubscribeCommand(classId, chatThreadId))
                )
            }
                .messages(
                    onReadReceipt = { body -> sendReadAck(body) },
                    onError = { error -> publishSubscriptionError(error) }
                )
                .collect { body -> incomingMessageHandler(chatThreadId, body, userId) }
        }
    }

    /**
     * Returns null when no key row exists for the thread.
     */
    suspend fun getRemoteKeys(threadId: String): RemoteKeyEntity? =
        remoteKeysDao.getRemoteKeyById(threadId)

    /**
     * The thread and its participants are written together; the cross-reference rows that follow
     * link each participant's userId to the thread id, with a null id stored as an empty string.
     */
    suspend fun saveChatThread(chatThread: ChatThread) {
        val entity = mapper.toEntityRoom(chatThread)
        val participants = chatThread.participants.map { p ->
            mapper.toParticipantEntity(p, chatThread.participants)
        }
        messagesListDao.writeChatThread(listOf(entity), participants)
        messagesListDao.writeItems(
            participants.map { p -> ParticipantChatThreadCrossRef(entity.id.orEmpty(), p.userId) }
        )
    }

    /**
     * On success the response body is discarded and SuccessState(null) is returned.
     */
    suspend fun sendMessage(chatThreadMessage: Message, hasAttachment: Boolean) =
        when (val result = com.bumptech.glide.d_2.V {
            api.sendMessage(chatThreadMessage.chatThreadId, mapper.toMessageDTO(chatThreadMessage), hasAttachment)
        }) {
            is SuccessState -> SuccessState(null)
            is ErrorState -> ErrorState(null, result.message, result.errorCode)
            else -> ErrorState(null)
        }

    /**
     * A blank first argument leaves the state untouched, and so does a second argument equal to
     * the stored name. For example, with ("t1", "Ann") stored, a call with ("t2", "Ann") changes
     * nothing, while ("t2", "Bo") replaces the value.
     */
    fun setReadCount(updatedAt: String?, updatedId: String?) {
        if (updatedAt.isNotBlank() && updatedId != lastReadState.value?.name) {
            lastReadState.value = MessageThread(updatedAt.orEmpty(), updatedId.orEmpty())
        }
    }

    fun unsubscribeFromThread(chatThreadId: String) {
        // The socket is only closed once the last pending user of the subscription is gone
        val closed = subscriptions[chatThreadId]?.let { sender ->
            sender.counter -= 1
            // For example, a counter of 2 drops to 1 and the socket stays open; a counter of 1
            // drops to 0 and the socket is closed with code 1000, the WebSocket normal closure.
            if (sender.counter == 0) {
                try {
                    sender.webSocket?.close(1000, null)
                    sender.webSocket = null
                    true
                } catch (e: Exception) {
                    // If close throws, the entry stays in the map with a counter of 0.
                    false
                }
            } else {
                false
            }
        }
        // A thread id with no entry gives null, which orFalse turns into false, so nothing else
        // happens.
        if (closed.orFalse()) {
            subscriptions[chatThreadId]?.sendCommand(
                mapper.toDisconnectCommand(sessionId.toString())
                    .replace("\\\\n", "")
            )
            subscriptions.remove(chatThreadId)
            scope.launch {
                // Changing the count flow lets unread-count screens reload after the socket is
                // gone.
                readCountMutable.value = readEventCount--
            }
        }
    }

    /**
     * The flow's body runs translateMessage with this repository as receiver, on the injected IO
     * dispatcher.
     */
    fun translateMessage(messageId: String, language: String) = flow {
        translateMessage(this@ChatRepository, messageId, language)
    }.flowOn(dispatchersProvider.io)

    /** The thread's members from the chat database: an empty list first, then the stored members. */
    fun loadChatParticipantsFlow(chatThreadId: String?) = flow {
        loadChatParticipants(this@ChatRepository, chatThreadId)
    }.flowOn(dispatchersProvider.io)

    /**
     * Status 1 adds one use to an existing subscription, and has no effect when the thread has
     * none; statuses 2 and 3 release one through unsubscribeFromThread; any other status is
     * ignored.
     */
    fun onMessageStatusChanged(message: Message) {
        when (message.status) {
            1 -> { subscriptions[message.chatThreadId]?.let { it.counter++ } }
            2, 3 -> { unsubscribeFromThread(message.chatThreadId) }
        }
    }

    /**
     * Messages with a blank id have no server row to match, so they are skipped.
     */
    private suspend fun updateMessageFlag(message: Message) {
        if (message.id.isNotBlank()) {
            messagesThreadDao.updateMessageFlag(message.id, message.isFlagged)
        }
    }

    /**
     * The socket body is parsed twice: first as BodyDTO, then its payload string as
     * LastMessageReadAtDTO. The !! throws if the payload yields null, for example when it is
     * missing.
     */
    private fun sendReadAck(extra: String) {
        val lastRead = gson.fromJson(
            gson.fromJson(extra, BodyDTO::class.java).payload,
            LastMessageReadAtDTO::class.java
        )!!
        updateLastReadForThread(lastRead)
        readCountMutable.value = readEventCount++
    }

    /**
     * Fire-and-forget on scope; callers do not wait for the write to finish.
     */
    private fun updateLastReadForThread(lastRead: LastMessageReadAtDTO) {
        scope.launch { messagesThreadDao.updateLastMessageReadAt(lastRead) }
    }

    /**
     * Socket errors are only logged at debug level; the subscription entry and its counter are
     * left as they are.
     */
    private fun publishSubscriptionError(error: Throwable?) {
        Timber.d("Error occurred : ${error?.message}")
    }
}
