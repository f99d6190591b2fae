package app.chat.model

import attachment.AttachmentUI

/**
 * Mutable so the form fields can be filled in one at a time before submitting. id is the reported
 * message's id, threadId its thread's, body the reporter's text.
 */
data class FlagMessageForm(
    var id: String = "",
    var reasonType: String = "",
    var threadId: String = "",
    var body: String = ""
) {
    /**
     * Images the reporter added to the report.
     */
    val attachments = mutableListOf<AttachmentUI>()

    fun addAttachmentByUri(attachment: AttachmentUI) {
        attachments.add(attachment)
    }
}
