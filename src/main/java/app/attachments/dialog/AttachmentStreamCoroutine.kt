/*
 * Opens an input stream for the attachment's URI on the calling thread and picks a file name, then
 * launches uploadAttachmentCoroutine on the main dispatcher with them.
 */
package app.attachments.dialog

import app.imageeditor.tasks.AttachmentItem
import com.branelor.attachments.AttachmentsBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun attachmentStreamCoroutine(
    scope: CoroutineScope,
    attachment: AttachmentItem,
    dialog: AttachmentsBottomSheetDialog,
) {
    // Throws NullPointerException when the item has no URI.
    val uri = attachment.uri!!
    val stream = dialog.requireContext().contentResolver.openInputStream(uri)
    // File-scheme URIs use their last path segment, or an empty name; other schemes ask the
    // dialog.
    val fileName = if (uri.scheme == "file") uri.lastPathSegment ?: "" else dialog.getFileName(uri)
    scope.launch(Dispatchers.Main) {
        uploadAttachmentCoroutine(dialog, stream, attachment, fileName, uri)
    }
}
