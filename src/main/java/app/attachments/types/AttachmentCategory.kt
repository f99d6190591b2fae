package app.attachments.types

import attachment.AttachmentType
import attachment.FileType

/** The coarse group of an attachment (a [FileType]) that the sheet counts its limits by. */
object AttachmentCategory {
    val FILE = FileType.FILE

    fun fromType(type: AttachmentType): FileType = FileType.toAttachmentIcon(type)
}
