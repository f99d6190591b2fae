/*
 * Refreshes the adapter row at source.value with a payload of its draft attachments and an empty
 * removed id; without drafts the payload is null, which makes RecyclerView rebind the whole row.
 */
package app.forms.details

import app.model.AttachmentsPayload
import com.branelor.media.sytalix.details.FormV2DetailsFragment

suspend fun updateIndividualAnswer(
    fragment: FormV2DetailsFragment,
    source: IntIdHolder
) {
    fragment
        .individualFormAdapter
        .notifyItemChanged(
            source.value,
            fragment.viewModel.drafts.map[source.value]?.run {
                AttachmentsPayload(
                    attachments = this,
                    ""
                )
            }
        )
}
