/*
 * Click handler for an attachment row held by AttachmentViewHolder: each click toggles the row's
 * expandable attachment list and collapses its collapse control.
 */
package app.submit.assignment

import android.view.View
import com.branelor.attachments.expandable.list.ExpandableAttachmentList

// Both kinds toggle the attachment list and collapse the control.
class AttachmentListClickListener(
    private val holder: AttachmentViewHolder,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = holder.binding
                val etlAttachments: ExpandableAttachmentList =
                    binding.etlAttachments
                etlAttachments.toggle()
                // Collapse runs after the toggle on every click, whether the toggle opened or
                // closed the list.
                binding.collapseControl.collapse()
            }

            else -> {
                val binding = holder.binding
                val etlAttachments: ExpandableAttachmentList =
                    binding.etlAttachments
                etlAttachments.toggle()
                binding.collapseControl.collapse()
            }
        }
    }
}
