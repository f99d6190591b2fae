package com.branelor.chat.provider.domain.models

import app.chat.models.Association
import app.chat.models.MessageType
import app.chat.models.Translation
import app.entity.ReadReceiptEntity
import chat.Participant

/**
 * A chat message. deliveryId is the id the app makes when sending (kept in the local database as
 * message_id), id the one the server gives it (backendId). status: 1 sending, 2 failed, 3 sent.
 */
data class Message(
    val deliveryId: String = "",
    val id: String = "",
    val chatThreadId: String = "",
    val createdAt: String = "",
    val createdBy: Participant = Participant(),
    val messageAttachments: List<MessageAttachment> = emptyList(),
    val content: String = "",
    val status: Int = 0,
    val isFlagged: Boolean = false,
    val flagId: String = "",
    val flagDetails: FlagDetails = FlagDetails(),
    val translation: Translation = Translation("", ""),
    val association: Association = Association(),
    val messageType: MessageType? = MessageType.MESSAGE_TYPE_DEFAULT,
    val visibility: String = "",
    val markAsRead: Boolean = false,
    val readReceipts: List<ReadReceiptEntity> = emptyList()
)
