/*
 * Holds one inflated attachment row's binding together with the adapter that created it.
 */
package app.forms.details

import androidx.recyclerview.widget.RecyclerView
import formbindings.FormsAttachmentListItemBinding

class AttachmentViewHolder(
    val adapter: AttachmentsAdapter, val binding: FormsAttachmentListItemBinding
) : RecyclerView.ViewHolder(binding.root)
