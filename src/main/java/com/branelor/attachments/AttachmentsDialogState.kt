package com.branelor.attachments

/**
 * Outcomes of an attachments dialog upload: a failure or a success, each alone or with the
 * attachments or images limit reached. The dialog hands its lists back to the caller on each.
 */
sealed class AttachmentsDialogState {
    object ShowFailure : AttachmentsDialogState()
    object ShowFailureMaxAttachments : AttachmentsDialogState()
    object ShowFailureMaxImages : AttachmentsDialogState()
    object ShowSuccess : AttachmentsDialogState()
    object ShowSuccessMaxAttachments : AttachmentsDialogState()
    object ShowSuccessMaxImages : AttachmentsDialogState()
}
