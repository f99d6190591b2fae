package app.audio

import app.chat.actions.toAttachment
import app.chat.model.ParticipantUI
import app.chat.models.Association
import app.chat.models.Chat
import app.chat.models.ChatThread
import app.chat.models.ChatThreadMessagesList
import app.chat.models.MessageType
import app.chat.models.ResourceType
import app.chat.models.Translation
import app.entity.ChatAttachmentEntity
import app.entity.ChatFlagDetails
import app.entity.ChatMessageEntity
import app.entity.ChatMessageWithFlags
import app.entity.ParticipantEntity
import app.entity.ReporterEntity
import app.prefs.parseTimestamp
import app.thread.ChatThreadEntity
import chat.Participant
import com.branelor.chat.provider.domain.models.FlagDetails
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.domain.models.MessageAttachment
import com.branelor.chat.provider.domain.models.Reporter
import com.branelor.chat.provider.repository.remote.models.AssociationDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadMessagesDTO
import com.branelor.chat.provider.repository.remote.models.FlagDetailsDTO
import com.branelor.chat.provider.repository.remote.models.MessageAttachmentDTO
import com.branelor.chat.provider.repository.remote.models.MessageDTO
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Maps the chat API's transfer objects to the chat models, and those to the chat database rows.
 */
class ChatMapper {

    /** An attachment picked for the next message, as the attachments dialog takes it. */
    fun toAttachment(attachment: attachment.AttachmentUI): com.branelor.attachments.provider.domain.Attachment =
        attachment.toAttachment()

    fun toParticipant(dto: ParticipantDTO?): Participant = Participant(
        participantId = dto?.participantId.orEmpty(),
        userId = dto?.userId.orEmpty(),
        firstName = dto?.firstName.orEmpty(),
        lastName = dto?.lastName.orEmpty(),
        email = dto?.email.orEmpty(),
        avatarUrl = dto?.avatarUrl.orEmpty(),
        participantType = dto?.participantType.orEmpty(),
        wards = dto?.wards.orEmpty().joinToString { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim() },
        lastMessageReadAt = dto?.lastMessageReadAt.parseTimestamp() ?: 0L
    )

    /**
     * A guardian's wards are the students of the list whose guardians include that guardian.
     */
    fun toParticipant(dto: ParticipantDTO, all: List<ParticipantDTO>): Participant {
        val participant = toParticipant(dto)
        if (participant.wards.isNotEmpty()) return participant
        val wards = all.filter { student -> student.guardians.orEmpty().any { it.userId == dto.userId } }
        return participant.copy(wards = wards.joinToString { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim() })
    }

    fun toChatParticipant(entity: ParticipantEntity?): Participant = Participant(
        participantId = entity?.id.orEmpty(),
        userId = entity?.userId.orEmpty(),
        firstName = entity?.firstName.orEmpty(),
        lastName = entity?.lastName.orEmpty(),
        email = entity?.email.orEmpty(),
        avatarUrl = entity?.avatarUrl.orEmpty(),
        participantType = entity?.type.orEmpty(),
        wards = entity?.wards.orEmpty()
    )

    fun toMessage(dto: MessageDTO?): Message = Message(
        deliveryId = dto?.deliveryId ?: dto?.id.orEmpty(),
        id = dto?.id.orEmpty(),
        chatThreadId = dto?.chatThreadId.orEmpty(),
        createdAt = dto?.createdAt.orEmpty(),
        createdBy = toParticipant(dto?.createdBy),
        messageAttachments = dto?.attachments.orEmpty().map { toMessageAttachment(it) },
        content = dto?.content.orEmpty(),
        status = 3,
        isFlagged = dto?.isFlagged ?: false,
        flagId = dto?.flagId.orEmpty(),
        flagDetails = toFlagDetails(dto?.flagDetails),
        association = toAssociation(dto?.association),
        messageType = MessageType.values().firstOrNull { it.name == dto?.messageType } ?: MessageType.MESSAGE_TYPE_DEFAULT,
        visibility = dto?.visibility.orEmpty()
    )

    operator fun invoke(dto: MessageDTO?): Message = toMessage(dto)

    operator fun invoke(entity: ChatMessageWithFlags): Message = toMessage(entity)

    fun toMessageDTO(message: Message): MessageDTO = MessageDTO(
        id = message.id.ifEmpty { null },
        deliveryId = message.deliveryId,
        chatThreadId = message.chatThreadId,
        content = message.content,
        createdAt = message.createdAt,
        createdBy = ParticipantDTO(
            participantId = message.createdBy.participantId,
            userId = message.createdBy.userId,
            firstName = message.createdBy.firstName,
            lastName = message.createdBy.lastName,
            email = message.createdBy.email,
            avatarUrl = message.createdBy.avatarUrl,
            participantType = message.createdBy.participantType
        ),
        attachments = message.messageAttachments.map {
            MessageAttachmentDTO(it.id, it.fileName, it.mimeType, it.url, it.isFlagged)
        },
        association = message.association.takeIf { it.id.isNotEmpty() }?.let {
            AssociationDTO(it.id, it.title, it.type.name)
        },
        messageType = message.messageType?.name
    )

    fun toMessagesList(dto: ChatThreadMessagesDTO?): ChatThreadMessagesList = ChatThreadMessagesList(
        messages = dto?.messages.orEmpty().map { toMessage(it) },
        nextPageToken = dto?.nextPageToken.orEmpty(),
        previousPageToken = dto?.previousPageToken.orEmpty(),
        totalCount = dto?.totalCount ?: 0,
        totalPages = dto?.totalPages ?: 0,
        participants = dto?.participants.orEmpty().map { it.userId.orEmpty() }
    )

    /**
     * The messages of the page that carry attachments.
     */
    fun toChatThreadMessages(dto: ChatThreadMessagesDTO?): List<Message> =
        dto?.messages.orEmpty().map { toMessage(it) }.filter { it.messageAttachments.isNotEmpty() }

    /**
     * The title lists the other participants' names, the account's own entry left out.
     */
    fun toChatThread(accountId: String?, dto: ChatThreadDTO?): ChatThread {
        val participants = dto?.participants.orEmpty().map { toParticipant(it) }
        val others = participants.filter { it.userId != accountId }
        return ChatThread(
            id = dto?.id.orEmpty(),
            termId = dto?.termId.orEmpty(),
            classId = dto?.classId.orEmpty(),
            channel = dto?.channel.orEmpty(),
            title = dto?.title?.takeIf { it.isNotEmpty() } ?: others.joinToString { "${it.firstName} ${it.lastName}" },
            attachmentCount = (dto?.attachmentCount ?: 0).toString(),
            lastMessageSent = toMessage(dto?.lastMessage),
            participants = participants,
            unreadMessages = dto?.unreadMessages ?: false,
            unreadMessagesCount = dto?.unreadMessagesCount ?: 0,
            totalParticipants = dto?.totalParticipants ?: participants.size,
            flaggedMessageCount = dto?.flaggedMessageCount ?: 0,
            createdBy = dto?.createdBy.orEmpty(),
            threadType = dto?.threadType ?: "THREAD_TYPE_DEFAULT",
            lastMessageReadAt = dto?.lastMessageReadAt.parseTimestamp() ?: 0L
        )
    }

    fun toEntityRoom(chatThread: ChatThread): ChatThreadEntity = ChatThreadEntity(
        id = chatThread.id,
        termId = chatThread.termId,
        classId = chatThread.classId,
        channel = chatThread.channel,
        title = chatThread.title,
        attachmentCount = chatThread.attachmentCount.toIntOrNull() ?: 0,
        lastMessageContent = chatThread.lastMessageSent.content,
        lastMessageSendAt = chatThread.lastMessageSent.createdAt,
        unreadMessages = chatThread.unreadMessages,
        unreadMessagesCount = chatThread.unreadMessagesCount,
        totalParticipants = chatThread.totalParticipants,
        flaggedMessage = chatThread.flaggedMessageCount,
        flagged = chatThread.flaggedMessageCount > 0,
        wards = chatThread.participants.map { it.wards }.filter { it.isNotEmpty() },
        sentBy = chatThread.lastMessageSent.createdBy.let { "${it.firstName} ${it.lastName}".trim() },
        threadType = chatThread.threadType,
        lastMessageReadAt = chatThread.lastMessageReadAt
    )

    /**
     * The participant's wards are kept as given; the list of the others is not stored with it.
     */
    fun toParticipantEntity(participant: Participant, participants: List<Participant>): ParticipantEntity =
        ParticipantEntity(
            userId = participant.userId,
            id = participant.participantId,
            firstName = participant.firstName,
            lastName = participant.lastName,
            email = participant.email,
            avatarUrl = participant.avatarUrl,
            type = participant.participantType,
            wards = participant.wards
        )

    fun toMessageEntity(message: Message): ChatMessageEntity = ChatMessageEntity(
        id = 0L,
        messageId = message.deliveryId,
        backendId = message.id,
        threadId = message.chatThreadId,
        content = message.content,
        createdAt = message.createdAt,
        attachments = message.messageAttachments.map {
            ChatAttachmentEntity(it.id, it.fileName, it.mimeType, it.url, it.isFlagged)
        },
        association = app.entity.Association(message.association.id, message.association.title, message.association.type.name),
        status = message.status,
        createdBy = message.createdBy.userId,
        flagged = message.isFlagged,
        flagId = message.flagId,
        flagDetails = message.flagDetails.let {
            ChatFlagDetails(
                it.status, it.messageFlagId, it.resolvedAt, it.resolutionType,
                ReporterEntity(it.reportedBy.id, it.reportedBy.firstName, it.reportedBy.lastName, it.reportedBy.friendlyId, it.reportedBy.userId)
            )
        },
        messageType = message.messageType?.name,
        visibility = message.visibility,
        translatedContent = message.translation.content,
        translatedLanguage = message.translation.language
    )

    /**
     * A stored message back as a message; null gives an empty one.
     */
    fun toEntity(entity: ChatMessageWithFlags?): Message =
        entity?.let { toMessage(it) } ?: Message()

    /**
     * The socket command that ends the session.
     */
    fun toDisconnectCommand(sessionId: String): String = gson.toJson(JsonObject().apply {
        addProperty("type", "disconnect")
        addProperty("sessionId", sessionId)
    })

    fun toConnectCommand(sessionId: String, userId: String): String = gson.toJson(JsonObject().apply {
        addProperty("type", "connect")
        addProperty("sessionId", sessionId)
        addProperty("userId", userId)
    })

    fun toSubscribeCommand(classId: String, chatThreadId: String): String = gson.toJson(JsonObject().apply {
        addProperty("type", "subscribe")
        addProperty("classId", classId)
        addProperty("chatThreadId", chatThreadId)
    })

    private fun toMessageAttachment(dto: MessageAttachmentDTO): MessageAttachment = MessageAttachment(
        id = dto.id.orEmpty(),
        fileName = dto.fileName.orEmpty(),
        name = dto.fileName.orEmpty(),
        mimeType = dto.mimeType.orEmpty(),
        url = dto.url.orEmpty(),
        isFlagged = dto.isFlagged ?: false
    )

    fun toFlagDetails(dto: FlagDetailsDTO?): FlagDetails = FlagDetails(
        reportedBy = Reporter(
            id = dto?.reportedBy?.id.orEmpty(),
            firstName = dto?.reportedBy?.firstName.orEmpty(),
            lastName = dto?.reportedBy?.lastName.orEmpty(),
            friendlyId = dto?.reportedBy?.friendlyId.orEmpty(),
            userId = dto?.reportedBy?.userId.orEmpty()
        ),
        status = dto?.status.orEmpty(),
        messageFlagId = dto?.messageFlagId.orEmpty(),
        resolvedAt = dto?.resolvedAt.orEmpty(),
        resolutionType = dto?.resolutionType.orEmpty()
    )

    private fun toAssociation(dto: AssociationDTO?): Association = Association(
        id = dto?.id.orEmpty(),
        title = dto?.title.orEmpty(),
        type = ResourceType.values().firstOrNull { it.name == dto?.type } ?: ResourceType.RESOURCE_TYPE_UNSPECIFIED
    )

    /**
     * The thread as the messages list opens it: its participants by user id.
     */
    fun toChat(chatThread: ChatThread): Chat = Chat(
        id = chatThread.id,
        termId = chatThread.termId,
        classId = chatThread.classId,
        channel = chatThread.channel,
        title = chatThread.title,
        attachmentCount = chatThread.attachmentCount,
        lastMessageSent = chatThread.lastMessageSent.content,
        participants = chatThread.participants.map { it.userId },
        lastMessageSentAt = chatThread.lastMessageSent.createdAt,
        unreadMessages = chatThread.unreadMessages,
        unreadMessagesCount = chatThread.unreadMessagesCount,
        totalParticipants = chatThread.totalParticipants,
        flaggedMessageCount = chatThread.flaggedMessageCount,
        isFlagged = chatThread.flaggedMessageCount > 0,
        wards = chatThread.participants.map { it.wards }.filter { it.isNotEmpty() },
        sentBy = chatThread.lastMessageSent.createdBy.let { "${it.firstName} ${it.lastName}".trim() },
        threadType = chatThread.threadType,
        lastMessageReadAt = chatThread.lastMessageReadAt
    )

    /**
     * A thread participant known only by its user id.
     */
    fun getThreadParticipantUI(userId: String): ParticipantUI =
        ParticipantUI(userId, "", "", "", 0, 0L)

    companion object {
        private val gson = Gson()

        /**
         * A stored message with its sender as the domain message.
         */
        @JvmStatic
        fun toMessage(input: ChatMessageWithFlags): Message {
            val entity = input.message
            val sender = input.sender
            val flag = entity?.flagDetails
            return Message(
                deliveryId = entity?.messageId.orEmpty(),
                id = entity?.backendId.orEmpty(),
                chatThreadId = entity?.threadId.orEmpty(),
                createdAt = entity?.createdAt.orEmpty(),
                createdBy = Participant(
                    participantId = sender?.id.orEmpty(),
                    userId = sender?.userId ?: entity?.createdBy.orEmpty(),
                    firstName = sender?.firstName.orEmpty(),
                    lastName = sender?.lastName.orEmpty(),
                    email = sender?.email.orEmpty(),
                    avatarUrl = sender?.avatarUrl.orEmpty(),
                    participantType = sender?.type.orEmpty(),
                    wards = sender?.wards.orEmpty()
                ),
                messageAttachments = entity?.attachments.orEmpty().map {
                    MessageAttachment(it.id.orEmpty(), it.fileName.orEmpty(), it.fileName.orEmpty(), it.mimeType.orEmpty(), it.url.orEmpty(), it.flagged)
                },
                content = entity?.content.orEmpty(),
                status = entity?.status ?: 0,
                isFlagged = entity?.flagged ?: false,
                flagId = entity?.flagId.orEmpty(),
                flagDetails = FlagDetails(
                    reportedBy = Reporter(
                        flag?.reporter?.id.orEmpty(), flag?.reporter?.firstName.orEmpty(), flag?.reporter?.lastName.orEmpty(),
                        flag?.reporter?.friendlyId.orEmpty(), flag?.reporter?.userId.orEmpty()
                    ),
                    status = flag?.flagStatus.orEmpty(),
                    messageFlagId = flag?.messageFlagId.orEmpty(),
                    resolvedAt = flag?.resolvedAt.orEmpty(),
                    resolutionType = flag?.resolutionType.orEmpty()
                ),
                translation = Translation(entity?.translatedContent.orEmpty(), entity?.translatedLanguage.orEmpty()),
                association = Association(
                    entity?.association?.id.orEmpty(),
                    entity?.association?.title.orEmpty(),
                    ResourceType.values().firstOrNull { it.name == entity?.association?.type } ?: ResourceType.RESOURCE_TYPE_UNSPECIFIED
                ),
                messageType = MessageType.values().firstOrNull { it.name == entity?.messageType } ?: MessageType.MESSAGE_TYPE_DEFAULT,
                visibility = entity?.visibility.orEmpty(),
                markAsRead = input.readReceipts.any {
                    it.userId != (sender?.userId ?: entity?.createdBy) && it.readAtTimestamp >= (entity?.createdAt.parseTimestamp() ?: Long.MAX_VALUE)
                },
                readReceipts = input.readReceipts
            )
        }
    }
}
