package app.submit.assignment

import androidx.recyclerview.widget.RecyclerView
import app.databinding.submit.AssignmentAttachmentItemBinding

/**
 * One attachment row of the submit and view assignment screens; the delete confirmation reaches
 * the view model through [binding].
 */
class AssignmentAttachmentViewHolder(val binding: AssignmentAttachmentItemBinding) :
    RecyclerView.ViewHolder(binding.root)
