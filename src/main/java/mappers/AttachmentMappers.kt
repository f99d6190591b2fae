package mappers

import attachment.AttachmentUI
import com.branelor.attachments.provider.domain.Attachment
import mapper.AttachmentMapper

/** The attachments as the screens show them. */
fun mapAttachments(attachments: List<Attachment>): List<AttachmentUI> {
    val mapper = AttachmentMapper()
    return attachments.map { mapper.mapAttachment(it) }
}
