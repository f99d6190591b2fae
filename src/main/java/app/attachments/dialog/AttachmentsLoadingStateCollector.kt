/*
 * Copies the limit flags of each state onto the dialog buttons, and a reached limit disables them.
 * deleteButton is set twice, so docsLimitReached, which is assigned last, decides it.
 */
package app.attachments.dialog

import com.branelor.attachments.AttachmentsBottomSheetDialog

class AttachmentsLoadingStateCollector(
    private val dialog: AttachmentsBottomSheetDialog
) {
    suspend fun renderState(data: AttachmentsState) {
        dialog.binding.apply {
            openButton.isEnabled = !data.attachmentsLimitReached
            editButton.isEnabled = !data.attachmentsLimitReached
            deleteButton.isEnabled = !data.attachmentsLimitReached
            saveButton.isEnabled = !data.attachmentsLimitReached
            deleteButton.isEnabled = !data.docsLimitReached
        }
    }
}
