/*
 * Row holder for one-to-one chat summaries. getParticipantLabel takes a role stored as a string
 * resource id and returns that resource's text, with null or any unlisted id falling back to the
 * group chat label.
 */
package app.chat.adapters

import app.ui.adapter.LifecycleViewHolder
import app.ui.binding.MessagesListItemBinding
import com.branelor.palmsc.R

class MessageViewHolder2(
    val binding: MessagesListItemBinding
) : LifecycleViewHolder(binding) {

    fun getParticipantLabel(role: Int?): String {
        return when (role) {
            R.string.staff_participant -> itemView.resources.getString(R.string.staff_participant)
            R.string.student_participant -> itemView.resources.getString(R.string.student_participant)
            R.string.guardian_participant -> itemView.resources.getString(R.string.guardian_participant)
            else -> itemView.resources.getString(R.string.group_chat)
        }
    }
}
