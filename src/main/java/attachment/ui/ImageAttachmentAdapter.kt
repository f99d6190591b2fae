/*
 * Shows attachments as image tiles, inflating a data-bound layout per holder and routing taps
 * through DocumentClickListener to this adapter's listener. Items are matched by equals alone, the
 * same way as in the document list.
 */
package attachment.ui

import androidx.recyclerview.widget.ListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.core.common.dpToPx
import app.ui.binding.AttachmentBinding
import attachment.AttachmentUI
import com.branelor.palmsc.R

class ImageAttachmentAdapter(
    val listener: MessageActionListener
) : ListAdapter<Any, ImageViewHolder>(DIFF_CALLBACK) {

    companion object {
        val ITEM_HEIGHT = dpToPx(122)

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<AttachmentBinding>(
            inflater,
            R.layout.image_attachment_list_item,
            parent,
            false
        )

        return ImageViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Items must be AttachmentUI; anything else throws ClassCastException.
        val item = getItem(position) as AttachmentUI
        // Lays the icon out at a fixed height of ITEM_HEIGHT pixels (122 dp) with zero width
        // before binding.
        holder.binding.attachmentIcon.layout(0, 0, 0, ITEM_HEIGHT)
        holder.binding.attachment = item
        // Tapping the icon goes through action 0, the long-press call; the delete button uses
        // action 1, which calls onMessageReplied.
        holder.binding.attachmentIcon.setOnClickListener(
            DocumentClickListener(holder.adapter, item, 0)
        )
        holder.binding.deleteButton.setOnClickListener(
            DocumentClickListener(holder.adapter, item, 1)
        )
    }
}
