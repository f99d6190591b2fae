/*
 * Carries a list of attachments together with an error message.
 */
package app.model

import attachment.AttachmentUI as Attachment

data class AttachmentsPayload(
    val attachments: List<Attachment>,
    val errorMessage: String,
)
