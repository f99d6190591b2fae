package app.chat.actions

/**
 * The outcome of asking for an attachment's upload address.
 */
sealed class UploadAttachmentResponseState {
    object fail : UploadAttachmentResponseState()

    /**
     * The file goes to uploadDestination and is then read from serverPath; id is the attachment's.
     */
    data class url(val uploadDestination: String, val serverPath: String, val id: String) : UploadAttachmentResponseState()
}
