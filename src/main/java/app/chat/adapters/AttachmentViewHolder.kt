/*
 * Row holder for the attachment list that keeps the download binding and the listener its click
 * handlers call.
 */
package app.chat.adapters

import app.ui.adapter.LifecycleViewHolder
import app.ui.binding.AttachmentDownloadBinding
import attachment.ui.MessageActionListener

class AttachmentViewHolder(
    val binding: AttachmentDownloadBinding,
    val listener: MessageActionListener
) : LifecycleViewHolder(binding) {

    companion object {
        const val NO_PAYLOAD = 0
    }
}
