/*
 * Handles each result of an attachment-creation request. On success it maps the response to an
 * attachment, writes the optional input stream to a local file under the folder, uploads that file
 * to the returned presigned url and feeds the upload results to an AttachmentsFlowCollector built
 * with 0. An error shows the generic error message, and any other state passes true to loading.i.
 */
package app.attachments.dialog

import app.prefs.ErrorState
import app.prefs.Resource
import app.prefs.SuccessState
import com.branelor.attachments.AttachmentsDialogViewModel
import com.branelor.attachments.provider.repository.models.CreateAttachmentResponse
import com.branelor.palmsc.R
import java.io.File
import java.io.InputStream

class AttachmentUploadCollector(
    private val viewModel: AttachmentsDialogViewModel,
    private val inputStream: InputStream?,
    private val folderIdentifier: String?,
    private val fileName: String
) {
    suspend fun handleUploadResult(result: Resource) {
        when {
            result is SuccessState<*> -> {
                val response = result.data as CreateAttachmentResponse
                val attachmentResponse = viewModel.mapper.toAttachment(response)

                // The stream is written only when one was given, but the File below is built from
                // the same path either way.
                inputStream?.let {
                    viewModel.saveStreamToFile(
                        stream = inputStream,
                        filePath = "$folderIdentifier/$fileName"
                    )
                }
                val file =
                    File("$folderIdentifier/$fileName")

                val presignedUrl = attachmentResponse.presigned_url
                val contentType = viewModel.getMimeType(fileName)
                viewModel.repository.uploadFile(file, presignedUrl, contentType)
                    .collect(AttachmentsFlowCollector(viewModel, attachmentResponse, 0))
            }
            result is ErrorState -> viewModel.showErrorMessage(R.string.error_message)
            else -> viewModel.loading.i(true)
        }
    }
}
