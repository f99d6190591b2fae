/*
 * Binds a non-audio attachment row: its file name, options button, row click and flagged marker,
 * plus styling that depends on which side of the conversation the adapter lays out.
 */
package app.audio

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MessageItemBinding3
import app.ui.click.ClickDispatcher
import attachment.AttachmentUI
import com.branelor.palmsc.R

class AttachmentViewHolder(
    private val adapter: MessageAttachmentsAdapter,
    val binding: MessageItemBinding3
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    fun bind(attachment: AttachmentUI) = with(binding) {
        setAttachment(attachment)
        // The relative time label is always hidden in this row.
        timeAgo.visibility = View.GONE
        nameText.text = attachment.fileName
        // Kind 1 makes AttachmentClickListener report false to the message listener.
        optionsButton.setOnClickListener(AttachmentClickListener(adapter, attachment, 1))
        // END-aligned attachments get the purple20 card tint and lose their options button.
        if (adapter.gravity == AttachmentGravity.END) {
            card.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.purple20))
            optionsButton.visibility = View.GONE
        }
        container.setOnClickListener(ClickDispatcher(8, adapter, this@AttachmentViewHolder))
        // The marker shows only when the message is flagged and its flag details allow this room
        // user to see it.
        flaggedIcon.visibility = if (adapter.message.isFlagged && adapter.message.flagDetails.isFlagVisible(adapter.viewModel.roomInfo.userId)) View.VISIBLE else View.GONE

    }
}
