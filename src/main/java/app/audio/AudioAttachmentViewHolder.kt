/*
 * Binds an audio attachment row and wires its controls to the same adapter: the options button,
 * the row click, the seek bar through ProgressListener and the play toggle through
 * AudioToggleListener.
 */
package app.audio

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AudioPlayerBinding
import app.ui.click.ClickDispatcher
import attachment.AttachmentUI
import com.branelor.palmsc.R

class AudioAttachmentViewHolder(
    private val adapter: MessageAttachmentsAdapter,
    val binding: AudioPlayerBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    fun bind(attachment: AttachmentUI) = with(binding) {
        setAttachment(attachment)
        timestamp.visibility = View.GONE
        // Kind 0 makes AttachmentClickListener report false, as the file row does.
        optionsButton.setOnClickListener(AttachmentClickListener(adapter, attachment, 0))
        // END-aligned rows get the purple20 card and lose the options button.
        if (adapter.gravity == AttachmentGravity.END) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.purple20))
            optionsButton.visibility = View.GONE
        }
        container.setOnClickListener(ClickDispatcher(7, adapter, this@AudioAttachmentViewHolder))
        // The marker is visible only for a flagged message whose flag this room user may see.
        flaggedIcon.visibility = if (adapter.message.isFlagged && adapter.message.flagDetails.isFlagVisible(adapter.viewModel.roomInfo.userId)) View.VISIBLE else View.GONE
        seekBar.setOnSeekBarChangeListener(ProgressListener(adapter, this@AudioAttachmentViewHolder))
        // A fresh listener on each bind ties the toggle to the attachment now shown, because
        // RecyclerView reuses this holder for other rows.
        playButton.setOnCheckedChangeListener(AudioToggleListener(attachment, adapter, this@AudioAttachmentViewHolder))
    }
}
