package com.branelor.chat.ui.models

import android.os.Parcelable
import app.chat.models.MessageType
import attachment.AttachmentUI
import kotlinx.parcelize.Parcelize

/**
 * A chat message as the thread screen shows it. status: 1 sending, 2 failed, 3 sent.
 */
@Parcelize
data class MessageUI(
    val deliveryId: String = "",
    val id: String = "",
    val content: String = "",
    var contentTranslated: String = "",
    val chatThreadId: String = "",
    val status: Int = 0,
    val createdAt: String = "",
    val createdBy: RecipientUI = RecipientUI(),
    val associationUI: AssociationUI? = null,
    val messageAttachments: List<AttachmentUI> = emptyList(),
    val isFlagged: Boolean = false,
    var isTranslated: Boolean = false,
    val showOriginal: Boolean = false,
    val flagDetails: FlagDetailsUI = FlagDetailsUI(),
    val timestamp: String = "",
    val messageType: MessageType = MessageType.MESSAGE_TYPE_DEFAULT,
    val markAsRead: Boolean = false,
    val visibility: String = "",
    val translationLanguage: String = ""
) : Parcelable {

    /**
     * A message a moderator hid shows only its hidden notice.
     */
    val isVisible: Boolean get() = visibility != "MESSAGE_VISIBILITY_HIDDEN"

    /** [isTranslated] and [contentTranslated] as the thread's event handler sets them on a shown row. */
    var translated: Boolean
        get() = isTranslated
        @JvmName("setTranslatedFlag")
        set(value) {
            isTranslated = value
        }
    var contentTranslation: String
        get() = contentTranslated
        set(value) {
            contentTranslated = value
        }
}
