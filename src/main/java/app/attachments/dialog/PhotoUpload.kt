package app.attachments.dialog

import android.net.Uri
import app.core.common.getPicturesDirectoryPath
import app.imageeditor.tasks.AttachmentItem
import com.branelor.attachments.AttachmentsBottomSheetDialog
import java.io.InputStream

/** Uploads the edited photo [attachment] from its opened [stream], sized by its [uri]. */
fun uploadAttachmentCoroutine(
    dialog: AttachmentsBottomSheetDialog,
    stream: InputStream?,
    attachment: AttachmentItem,
    fileName: String,
    uri: Uri,
) {
    dialog.attachmentsViewModel.uploadAttachment(
        stream, getPicturesDirectoryPath(dialog), attachment, fileName,
        AttachmentsBottomSheetDialog.getFileSize(dialog, uri)
    )
}
