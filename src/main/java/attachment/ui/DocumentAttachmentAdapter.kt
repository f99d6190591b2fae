/*
 * Shows attachments as document rows. Each row is inflated from a data-bound layout and held in a
 * DocumentViewHolder that points back to this adapter. Binding a row sets its attachment and wires
 * two AttachmentClickListener instances, whose calls end at this adapter's listener.
 */
package attachment.ui

import androidx.recyclerview.widget.ListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.AttachmentButtonBinding
import attachment.AttachmentUI
import com.branelor.palmsc.R

class DocumentAttachmentAdapter(
    val listener: MessageActionListener
) : ListAdapter<Any, DocumentViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Identity and content are both judged by equals, so replacing an item with an equal one
         * neither moves nor rebinds its row.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<AttachmentButtonBinding>(
            inflater,
            R.layout.document_attachment_list_item,
            parent,
            false
        )

        return DocumentViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        // The list is typed Any, but every item is cast to AttachmentUI here; an item of another
        // type throws ClassCastException.
        val item = getItem(position) as AttachmentUI
        holder.binding.attachment = item
        // Tapping the row goes through action 0, the long-press call; the button uses action 1,
        // the pin call.
        holder.binding.layout.setOnClickListener(
            AttachmentClickListener(holder.adapter, item, 0)
        )
        holder.binding.button.setOnClickListener(
            AttachmentClickListener(holder.adapter, item, 1)
        )
    }
}
