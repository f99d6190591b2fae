/*
 * Recomputes docsLimitReached from the given attachments and emits a copy of the view model's
 * current state with only that flag changed.
 */
package app.attachments.dialog

import app.attachments.types.AttachmentCategory
import attachment.AttachmentType
import com.branelor.attachments.AttachmentsDialogViewModel
import com.branelor.attachments.provider.domain.Attachment

class CountFilesCoroutine(
    private val viewModel: AttachmentsDialogViewModel,
    private val attachments: ArrayList<Attachment>?
) {
    suspend fun run() {
        val stateFlow = viewModel.mutableAttachmentsState
        val stateValue = viewModel.attachmentsState.value
        // The file limit counts only attachments whose mime type falls in the file category
        stateFlow.emit(
            stateValue.copy(
                docsLimitReached = attachments
                    ?.filter {
                        // Each mime type maps to an AttachmentType and then to a category. The
                        // matching count must equal fileCount exactly: with fileCount 3, three
                        // file attachments give true, while two or four give false. A null list
                        // yields a null size, which never equals fileCount.
                        AttachmentCategory.fromType(
                            AttachmentType.fromMimeType(it.mime_type)
                        ) == AttachmentCategory.FILE
                    }?.size == viewModel.fileCount
            )
        )
    }
}
