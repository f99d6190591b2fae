/*
 * RecyclerView holder that keeps an attachment item binding and uses its root as the item view.
 */
package app.submit.assignment

import androidx.recyclerview.widget.RecyclerView
import app.attachments.history.AttachmentItemBinding

class AttachmentViewHolder(val binding: AttachmentItemBinding) : RecyclerView.ViewHolder(binding.getRoot())
