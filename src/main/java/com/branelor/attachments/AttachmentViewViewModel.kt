package com.branelor.attachments

import androidx.lifecycle.y0
import attachment.AttachmentUI
import common.BaseViewModel

class AttachmentViewViewModel : BaseViewModel() {
    val currentAttachment = y0<AttachmentUI>()
    /**
     * Same object as currentAttachment, exposed under a second name for the layout.
     */
    val currentAttachmentView: y0<AttachmentUI> = currentAttachment
    val attachments = y0<List<AttachmentUI>>()
    val hasPrevious: y0<Boolean>
    val hasNext: y0<Boolean>

    init {
        hasPrevious = y0()
        hasNext = y0()
    }
}
