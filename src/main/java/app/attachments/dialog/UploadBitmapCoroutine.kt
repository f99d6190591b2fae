/*
 * Handles create-attachment results for images. On success the input stream is decoded to a
 * bitmap, saved as a JPEG under the folder and uploaded to the presigned url, and the upload
 * results are collected by an AttachmentsFlowCollector built with 1. Errors and other states are
 * handled as in AttachmentUploadCollector.
 */
package app.attachments.dialog

import android.graphics.BitmapFactory
import app.prefs.ErrorState
import app.prefs.Resource
import app.prefs.SuccessState
import com.branelor.attachments.AttachmentsDialogViewModel
import com.branelor.attachments.provider.repository.models.CreateAttachmentResponse
import com.branelor.palmsc.R
import app.core.common.saveBitmapAsJpeg
import java.io.InputStream

class UploadBitmapCoroutine(
    private val viewModel: AttachmentsDialogViewModel,
    private val inputStream: InputStream?,
    private val fileName: String,
    private val folderIdentifier: String?
) {
    suspend fun handleResult(result: Resource) {
        when {
            result is SuccessState<*> -> {
                val response = result.data as CreateAttachmentResponse
                val attachmentResponse = viewModel.mapper.toAttachment(response)

                // Without a stream no file is made, so the success path ends with no upload and no
                // message.
                val file = if (inputStream != null) {
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    // A null folder becomes an empty string here, whereas
                    // AttachmentUploadCollector puts the folder straight into its path.
                    saveBitmapAsJpeg(bitmap, fileName, folderIdentifier.orEmpty())
                } else {
                    null
                }

                if (file != null) {
                    viewModel.repository.uploadFile(
                        file = file,
                        url = attachmentResponse.presigned_url,
                        contentType = viewModel.getMimeType(fileName)
                    ).collect(
                        AttachmentsFlowCollector(viewModel, attachmentResponse, 1)
                    )
                }
            }
            result is ErrorState -> viewModel.showErrorMessage(R.string.error_message)
            else -> viewModel.loading.i(true)
        }
    }
}
