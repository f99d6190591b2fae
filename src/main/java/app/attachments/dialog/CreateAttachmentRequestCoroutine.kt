/*
 * Asks the repository to create an attachment record in the view model's current folder, or in an
 * empty name when that is null, with a mime type derived from the file name. The results go to an
 * AttachmentUploadCollector, which carries the stream and folder it needs to write and upload the
 * file once creation succeeds.
 */
package app.attachments.dialog

import com.branelor.attachments.AttachmentsDialogViewModel
import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO
import java.io.InputStream

class CreateAttachmentRequestCoroutine(
    private val viewModel: AttachmentsDialogViewModel,
    private val inputStream: InputStream?,
    private val fileName: String,
    private val folderIdentifier: String?
) {
    suspend fun run() {
        viewModel.repository.createAttachment(
            viewModel.folderName.value.orEmpty(),
            CreateAttachmentRequestDTO(
                file_name = fileName,
                mime_type = viewModel.getMimeType(fileName)
            )
        ).collect(
            AttachmentUploadCollector(
                viewModel = viewModel,
                inputStream = inputStream,
                folderIdentifier = folderIdentifier,
                fileName = fileName
            )
        )
    }
}
