/*
 * Builds a DocumentAttachment from the caller's file name, gathers the pictures directory and file
 * size through the dialog, and passes everything with the stream to uploadAttachment.
 */
package app.attachments.dialog

import android.net.Uri
import app.core.common.getPicturesDirectoryPath
import com.branelor.attachments.AttachmentsBottomSheetDialog
import java.io.InputStream

fun documentUploadCoroutine(
    dialog: AttachmentsBottomSheetDialog,
    stream: InputStream,
    fileName: String,
    uri: Uri,
) {
    val viewModel = dialog.attachmentsViewModel
    val picturesPath = getPicturesDirectoryPath(dialog)
    val DocumentAttachment = DocumentAttachment(uri, fileName)
    // The attachment keeps the caller's name, while the upload gets the name resolved from the
    // URI.
    val fileNameFromUri = dialog.getFileName(uri)
    val size = AttachmentsBottomSheetDialog.getFileSize(dialog, uri)
    viewModel.uploadAttachment(stream, picturesPath, DocumentAttachment, fileNameFromUri, size)
}
