package mapper

import attachment.AttachmentUI
import com.branelor.attachments.provider.domain.Attachment

/**
 * Turns the attachments of stream posts into list items.
 */
class AttachmentMapper {
    fun mapAttachment(attachment: Attachment): AttachmentUI = AttachmentUI(
        id = attachment.id,
        fileName = attachment.fileName,
        url = attachment.public_url,
        mimeType = attachment.mime_type,
        flagged = attachment.isFlagged
    )
}
