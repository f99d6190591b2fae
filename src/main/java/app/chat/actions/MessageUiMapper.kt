/*
 * Converts one stored message with its flags into the UI message model. ChatMapper.toMessage
 * builds the domain message first, and each field is then copied or translated into UI types. The
 * association's enum ordinal picks the UI association type. Flag resolution and status go through
 * enumOrDefault with UNSPECIFIED fallbacks, and a null message type becomes MESSAGE_TYPE_DEFAULT.
 * The thread loader runs this once for each paged item.
 */
package app.chat.actions

import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.AssociationUI
import com.branelor.chat.ui.models.FlagDetailsUI
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ReporterUI
import app.audio.ChatMapper
import app.chat.model.FlagResolutionType
import app.chat.model.FlagSeverity
import app.chat.models.MessageType
import app.core.common.enumOrDefault
import app.entity.ChatMessageWithFlags

class MessageUiMapper(private val model: MessagesThreadViewModel) {
    /**
     * Pure mapping with no I/O. Every nested field of the domain message is read directly, so its
     * flag details, reporter and translation are expected to be non-null.
     */
    operator fun invoke(input: ChatMessageWithFlags): MessageUI {
        val message = ChatMapper.toMessage(input)
        // isTranslated is derived rather than stored: it is true only when the translation content
        // is non-empty. Attachments receive the message's createdAt so that they share its
        // timestamp.
        return MessageUI(
            deliveryId = message.deliveryId,
            id = message.id,
            content = message.content,
            contentTranslated = message.translation.content,
            chatThreadId = message.chatThreadId,
            status = message.status,
            createdAt = message.createdAt,
            createdBy = message.createdBy.toRecipientUI(),
            // Association type ordinal 1 is an assignment, 2 a PBIS note
            associationUI = message.association.run {
                // The mapping depends on the declaration order of the association type enum, so
                // reordering its constants changes which UI type a message gets. Ordinal 0 or any
                // ordinal above 2 yields null, meaning no association is shown.
                when (type.ordinal) {
                    1 ->
                        AssociationUI.AssignmentUI(
                            id = id,
                            title = title,
                        )
                    // A PBIS note has no separate note field; the association's title is placed
                    // into the note.
                    2 ->
                        AssociationUI.PbisNoteUI(
                            id = id,
                            note = title,
                        )
                    else -> null
                }
            },
            messageAttachments = message.messageAttachments.map { attachment ->
                attachment.toAttachmentUI(message.createdAt)
            },
            isFlagged = message.isFlagged,
            isTranslated = message.translation.content.isNotEmpty(),
            flagDetails = FlagDetailsUI(
                messageFlagId = message.flagDetails.messageFlagId,
                resolutionType = enumOrDefault(
                    FlagResolutionType::class,
                    message.flagDetails.resolutionType,
                    FlagResolutionType.RESOLUTION_TYPE_UNSPECIFIED,
                ),
                reportedBy = ReporterUI(
                    id = message.flagDetails.reportedBy.id,
                    firstName = message.flagDetails.reportedBy.firstName,
                    lastName = message.flagDetails.reportedBy.lastName,
                    friendlyId = message.flagDetails.reportedBy.friendlyId,
                    userId = message.flagDetails.reportedBy.userId,
                ),
                status = enumOrDefault(
                    FlagSeverity::class,
                    message.flagDetails.status,
                    FlagSeverity.MESSAGE_FLAG_STATUS_UNSPECIFIED,
                ),
                resolvedAt = message.flagDetails.resolvedAt,
            ),
            messageType = message.messageType ?: MessageType.MESSAGE_TYPE_DEFAULT,
            markAsRead = message.markAsRead,
            visibility = message.visibility,
            translationLanguage = message.translation.language,
        )
    }
}
