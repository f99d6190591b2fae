/*
 * Pairs an image tile's binding, whose root is the item view, with the adapter that owns it.
 */
package attachment.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AttachmentBinding

class ImageViewHolder(
    val adapter: ImageAttachmentAdapter,
    val binding: AttachmentBinding
) : RecyclerView.ViewHolder(binding.root)
