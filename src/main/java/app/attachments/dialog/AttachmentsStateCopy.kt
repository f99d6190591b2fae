package app.attachments.dialog

/** The state with the given limit flags changed. */
fun AttachmentsState.copy(
    attachmentsLimitReached: Boolean = this.attachmentsLimitReached,
    docsLimitReached: Boolean = this.docsLimitReached,
) = AttachmentsState(attachmentsLimitReached, docsLimitReached)
