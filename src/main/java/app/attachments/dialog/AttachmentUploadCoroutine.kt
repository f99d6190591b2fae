/*
 * Wraps the URI in a VideoAttachment named by the dialog, looks up the pictures directory and file
 * size, and hands these with the stream to the view model's uploadAttachment.
 */
package app.attachments.dialog

import android.net.Uri
import app.core.common.getPicturesDirectoryPath
import com.branelor.attachments.AttachmentsBottomSheetDialog
import java.io.InputStream

fun attachmentUploadCoroutine(
    dialog: AttachmentsBottomSheetDialog,
    stream: InputStream,
    uri: Uri,
) {
    val viewModel = dialog.attachmentsViewModel
    val picturesPath = getPicturesDirectoryPath(dialog)
    val thumbnailName = dialog.getFileName(uri)
    val LINK = VideoAttachment(uri, thumbnailName)
    // getFileName is called again for the same URI, so both names normally match.
    val fileName = dialog.getFileName(uri)
    val size = AttachmentsBottomSheetDialog.getFileSize(dialog, uri)
    viewModel.uploadAttachment(stream, picturesPath, LINK, fileName, size)
}
