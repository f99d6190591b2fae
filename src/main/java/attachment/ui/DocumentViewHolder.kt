/*
 * Holds a document row's binding, whose root becomes the item view, and the adapter used to route
 * its clicks.
 */
package attachment.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AttachmentButtonBinding

class DocumentViewHolder(val adapter: DocumentAttachmentAdapter,
                         val binding: AttachmentButtonBinding): RecyclerView.ViewHolder(binding.root)
