package attachments

/** A file of a file-upload question, as its list names it. */
typealias AttachmentFile = attachment.AttachmentUI

/** The file kinds the list picks icons by. */
typealias FileType = attachment.FileType
