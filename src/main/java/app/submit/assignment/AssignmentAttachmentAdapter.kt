package app.submit.assignment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.submit.AssignmentAttachmentItemBinding
import app.ui.click.ClickDispatcher
import app.ui.diff.ItemDiffCallback
import attachment.AttachmentUI
import com.branelor.submit.assignment.SubmitAssignmentViewModel

/**
 * The attachments of the assignment being submitted; a row's delete button asks for confirmation
 * (ClickDispatcher's default kind) before the attachment is removed.
 */
class AssignmentAttachmentAdapter(val viewModel: SubmitAssignmentViewModel) :
    ListAdapter<AttachmentUI, AssignmentAttachmentViewHolder>(ItemDiffCallback(15)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentAttachmentViewHolder =
        AssignmentAttachmentViewHolder(
            AssignmentAttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: AssignmentAttachmentViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setViewModel(viewModel)
        holder.binding.setAttachment(item)
        holder.binding.deleteButton.setOnClickListener(ClickDispatcher(25, holder, item))
        holder.binding.executePendingBindings()
    }
}
