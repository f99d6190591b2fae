/*
 * Opens the shared attachments dialog for the form question at source.value. The dialog gets that
 * question's drafts as Attachment objects and the view model's maxAttempts as its limit. Both
 * callbacks receive the same fragment and source, so a pick and a removal act on the same adapter
 * position.
 */
package app.forms.details

import app.attachments.AttachmentDialogs
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.media.sytalix.details.FormV2DetailsFragment

suspend fun showAttachmentsSheet(
    fragment: FormV2DetailsFragment,
    source: IntValueHolder
) {
    // AttachmentUI holds one url, so it fills both public_url and download_url; fileSize is not
    // carried over, and a position with no drafts opens an empty list.
    AttachmentDialogs.showAttachmentsDialog(
        fragmentManager = fragment.parentFragmentManager,
        attachments = ArrayList(
            fragment.viewModel.drafts
                .map[source.value]
                ?.map { attachmentUI ->
                    Attachment(
                        id = attachmentUI.id,
                        public_url = attachmentUI.url,
                        download_url = attachmentUI.url,
                        fileName = attachmentUI.fileName,
                        mime_type = attachmentUI.mimeType,
                        isFlagged = attachmentUI.flagged
                    )
                } ?: emptyList()
        ),
        dialogNamespace = "forms_attachments",
        onAttachmentSelected = AttachmentSheetCallback(
            fragment,
            source
        ),
        onAttachmentRemoved = AttachmentRemovalCallback(
            fragment,
            source
        ),
        maxAttachments = fragment.viewModel.maxAttempts
    )
}
