/*
 * Holds the viewer's state as LiveData: the shown attachment, the full list, and whether earlier
 * or later entries exist.
 */
package com.branelor.attachments

import androidx.lifecycle.MutableLiveData
import attachment.AttachmentUI
import app.core.common.NavigationViewModel

class AttachmentViewViewModel : NavigationViewModel() {
    val currentAttachment = MutableLiveData<AttachmentUI>()
    /**
     * Same instance as currentAttachment, not a copy.
     */
    val currentAttachmentView: MutableLiveData<AttachmentUI> = currentAttachment
    val attachments = MutableLiveData<List<AttachmentUI>>()
    val hasPrevious: MutableLiveData<Boolean>
    val hasNext: MutableLiveData<Boolean>

    init {
        hasPrevious = MutableLiveData()
        hasNext = MutableLiveData()
    }
}
