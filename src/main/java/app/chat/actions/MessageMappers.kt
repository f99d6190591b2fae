/*
 * Converts chat data between provider domain models and UI models: participants become recipients,
 * attachments and messages go both ways, and threads become ThreadUI. Participant roles travel as
 * type strings in the domain and as string resource ids in the UI, with participantTypeToStringRes
 * translating one way and toMessage the other. Mappers copy field by field into new objects, so a
 * field the target model lacks is dropped.
 */
package app.chat.actions

import com.branelor.attachments.provider.domain.Attachment
import com.branelor.chat.provider.domain.models.FlagDetails
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.domain.models.MessageAttachment
import com.branelor.chat.provider.domain.models.Reporter
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.palmsc.R
import app.chat.model.ParticipantUI
import app.chat.models.Association
import app.chat.models.ChatThread
import app.chat.models.ResourceType
import com.branelor.chat.ui.models.AssociationUI
import app.chat.models.Translation
import attachment.AttachmentUI
import chat.Participant

/**
 * The participant type becomes a role string resource id; participantId becomes id and the other
 * fields copy across.
 */
fun Participant.toRecipientUI(
): RecipientUI = RecipientUI(
    id = this.participantId,
    userId = this.userId ,
    firstName = this.firstName,
    lastName = this.lastName,
    avatarUrl = this.avatarUrl,
    email = this.email,
    role = participantTypeToStringRes(participantType = this.participantType),
    wards = this.wards
)

/**
 * Both endpoint and public_url are set from the single UI url.
 */
fun AttachmentUI.toAttachment(
): Attachment = Attachment(
    id = this.id,
    endpoint = this.url,
    public_url = this.url,
    fileName = this.fileName,
    mime_type = this.mimeType,
    isFlagged = this.flagged
)

/**
 * Rebuilds the domain message from its UI form, recreating the sender as a Participant, turning
 * the flag status and resolution type enums into their names and pairing the translated content
 * with its language.
 */
fun MessageUI.toMessage(): Message =
    Message(
        deliveryId = this.deliveryId,
        id = this.id,
        chatThreadId = this.chatThreadId,
        createdAt = this.createdAt,
        createdBy = Participant(
            participantId = this.createdBy.id,
            userId = this.createdBy.userId,
            firstName = this.createdBy.firstName,
            lastName = this.createdBy.lastName,
            avatarUrl = this.createdBy.avatarUrl,
            email = this.createdBy.email,
            participantType =
            when (this.createdBy.role) {
                // Reverses participantTypeToStringRes, so a role first read from "staff" comes
                // back as "PARTICIPANT_TYPE_STAFF"; any role that is neither staff nor guardian
                // becomes the student type.
                R.string.staff_type -> "PARTICIPANT_TYPE_STAFF"
                R.string.guardian_type -> "PARTICIPANT_TYPE_GUARDIAN"
                else -> "PARTICIPANT_TYPE_STUDENT"
            },
            wards = this.createdBy.wards
        ),
        messageAttachments = this.messageAttachments.map { messageAttachment ->
            MessageAttachment(
                id = messageAttachment.id,
                fileName = messageAttachment.fileName,
                name = messageAttachment.fileName,
                mimeType = messageAttachment.mimeType,
                url = messageAttachment.url,
                isFlagged = messageAttachment.flagged
            )
        },
        content = this.content,
        status = this.status,
        isFlagged = this.isFlagged,
        flagDetails = FlagDetails(
            reportedBy = Reporter(
                id = this.flagDetails.reportedBy.id,
                firstName = this.flagDetails.reportedBy.firstName,
                friendlyId = this.flagDetails.reportedBy.friendlyId,
                lastName = this.flagDetails.reportedBy.lastName,
                userId = this.flagDetails.reportedBy.userId
            ),
            status = this.flagDetails.status.name,
            messageFlagId = this.flagDetails.messageFlagId,
            resolvedAt = this.flagDetails.resolvedAt,
            resolutionType = this.flagDetails.resolutionType.name
        ),
        translation = Translation(
            content = this.contentTranslated,
            language = this.translationLanguage
        ),
        association = when (val association = this.associationUI) {
            is AssociationUI.AssignmentUI -> Association(association.id, association.title, ResourceType.RESOURCE_TYPE_ASSIGNMENT)
            is AssociationUI.PbisNoteUI -> Association(association.id, association.note, ResourceType.RESOURCE_TYPE_PBIS)
            // A message with no association gets a default Association instead of null.
            null -> Association()
        },
        messageType = this.messageType,
        visibility = this.visibility,
        markAsRead = this.markAsRead
    )

/**
 * Both "PARTICIPANT_TYPE_STAFF" and "staff" give the staff resource, guardian needs the full
 * constant, and every other value falls to student.
 */
fun participantTypeToStringRes(participantType: String): Int =
    when (participantType) {
        "PARTICIPANT_TYPE_STAFF", "staff" -> {
            R.string.staff_type
        }
        "PARTICIPANT_TYPE_GUARDIAN" -> {
            R.string.guardian_type
        }
        else -> R.string.student_type
    }

/**
 * Uses public_url as the UI url, the counterpart of toAttachment.
 */
fun Attachment.toAttachmentUI(): AttachmentUI =
    AttachmentUI(
        id = this.id,
        fileName = this.fileName,
        url = this.public_url,
        mimeType = this.mime_type,
        flagged = this.isFlagged
    )

/**
 * createdAt is supplied by the caller and stored on the resulting AttachmentUI.
 */
fun MessageAttachment.toAttachmentUI(createdAt:String): AttachmentUI =
    AttachmentUI(
        id = this.id,
        fileName = this.fileName,
        url = this.url,
        mimeType = this.mimeType,
        flagged = this.isFlagged,
        createdAt = createdAt
    )

/**
 * Keeps only the thread id and one ParticipantUI per participant, carrying that participant's role
 * resource and lastMessageReadAt.
 */
fun ChatThread.toThreadUI(): ThreadUI =
    ThreadUI(
        id = this.id,
        participants = this.participants.map { participant ->
            ParticipantUI(
                id = participant.participantId,
                firstName = participant.firstName,
                lastName = participant.lastName,
                avatar = participant.avatarUrl,
                role = participantTypeToStringRes(participant.participantType),
                lastMessageReadAt = participant.lastMessageReadAt
            )
        }
    )
