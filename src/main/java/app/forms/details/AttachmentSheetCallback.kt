/*
 * Holds the two callbacks that the attachments dialog calls for one form question, whose adapter
 * position comes from the shared source holder. The selection callback merges the picked file into
 * that position's draft list and stores the list back. It then asks the view model, in its scope,
 * to react. The removal callback refreshes the same adapter row with a payload that carries the
 * current drafts and the removed id.
 */
package app.forms.details

import androidx.lifecycle.viewModelScope
import app.model.AttachmentsPayload
import attachment.AttachmentUI
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import app.prefs.isNotBlank
import kotlinx.coroutines.launch

class AttachmentSheetCallback(
    private val fragment: FormV2DetailsFragment,
    private val source: IntValueHolder
) : (Attachment?) -> Unit {
    override fun invoke(attachment: Attachment?) {
        // A null attachment is ignored.
        attachment?.let {
            val viewModel = fragment.viewModel
            // The drafts are copied into a new list, and the copy replaces the stored one at
            // source.value even when nothing is added.
            val attachments = ArrayList<AttachmentUI>()
            attachments.addAll(viewModel.drafts.map[source.value] ?: emptyList())
            val attachmentUI = AttachmentUI(
                id = it.id,
                fileName = it.fileName,
                url = it.public_url,
                mimeType = it.mime_type,
                flagged = it.isFlagged,
                fileSize = it.fileSize.toString()
            )
            // With maxAttempts 3 and three drafts already stored, the new file is dropped, and an
            // attachment equal to one already listed is not added twice.
            if (attachments.size < viewModel.maxAttempts && !attachments.contains(attachmentUI)) {
                attachments.add(attachmentUI)
            }
            viewModel.drafts.map[source.value] = attachments
            // This is launched after the map write, so onFormAttachmentSelected reads the updated
            // list.
            viewModel.viewModelScope.launch {
                viewModel.onFormAttachmentSelected(source.value)
            }
        }
    }
}

class AttachmentRemovalCallback(
    private val fragment: FormV2DetailsFragment,
    private val source: IntValueHolder
) : (String?) -> Unit {
    override fun invoke(attachmentId: String?) {
        // Only a non-blank id refreshes the row; the payload takes the stored drafts for the
        // position, or an empty list when there are none.
        if (attachmentId.isNotBlank()) {
            fragment
                .individualFormAdapter
                .notifyItemChanged(
                    source.value,
                    AttachmentsPayload(
                        fragment.viewModel.drafts.map[source.value] ?: emptyList(),
                        attachmentId ?: ""
                    )
                )
        }
    }
}
