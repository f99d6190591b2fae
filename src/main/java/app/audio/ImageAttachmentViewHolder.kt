/*
 * Holds the inflated options-message binding for one image attachment row, with the adapter that
 * created it.
 */
package app.audio

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OptionsMessageBinding

class ImageAttachmentViewHolder(
    val adapter: MessageAttachmentsAdapter,
    val binding: OptionsMessageBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val NO_FLAGS = 0
    }
}
