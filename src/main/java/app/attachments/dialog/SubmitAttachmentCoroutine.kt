/*
 * Sends the same create-attachment request as CreateAttachmentRequestCoroutine, but with no stream
 * or folder, so nothing is written or uploaded here. The results go to a UiStateCollector built
 * with 5 and the view model.
 */
package app.attachments.dialog

import androidx.databinding.UiStateCollector
import com.branelor.attachments.AttachmentsDialogViewModel
import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO

class SubmitAttachmentCoroutine(
    private val viewModel: AttachmentsDialogViewModel,
    private val fileName: String
) {
    suspend fun run() {
        viewModel.repository
            .createAttachment(
                viewModel.folderName.value.orEmpty(),
                CreateAttachmentRequestDTO(
                    file_name = fileName,
                    mime_type = viewModel.getMimeType(fileName)
                )
            )
            .collect(
                UiStateCollector(5, viewModel)
            )
    }
}
