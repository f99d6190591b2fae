package app.attachments.dialog

/**
 * Outcomes of an attachments dialog upload: a failure or a success, each alone or with the
 * attachments or images limit reached. The dialog hands its lists back to the caller on each.
 */
sealed class AttachmentsEvent {
    object ShowFailure : AttachmentsEvent()
    object ShowFailureMaxAttachments : AttachmentsEvent()
    object ShowFailureMaxImages : AttachmentsEvent()
    object ShowSuccess : AttachmentsEvent()
    object ShowSuccessMaxAttachments : AttachmentsEvent()
    object ShowSuccessMaxImages : AttachmentsEvent()
}
