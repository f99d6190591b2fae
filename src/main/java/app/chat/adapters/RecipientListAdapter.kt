/*
 * Lists message recipients in a RecyclerView and labels each row with its role. Roles are string
 * resource ids compared against the staff, guardian and student ids. Guardians get their label
 * followed by a shortened list of wards, while other roles get only the label. Rows are matched by
 * id when diffing.
 */
package app.chat.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter as AssignmentListAdapter
import app.ui.binding.RecipientBinding
import androidx.recyclerview.widget.DiffUtil
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.palmsc.R

class RecipientListAdapter :
    AssignmentListAdapter<RecipientUI, RecipientViewHolder>(
        DIFF_CALLBACK
    ) {
     override fun onBindViewHolder(
        holder: RecipientViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.binding.recipient = item
        if(item.role == R.string.guardian_type){
            // Wards arrive as one comma-separated string, and only the first two are shown plus a
            // count of the rest. For example, "a,b,c,d" shows "a, b, +2". Inside this branch the
            // role is always guardian, so the when picks the guardian label.
            holder.binding.roleText.text = "${
                when (item.role) {
                    R.string.staff_type -> holder.staffLabel
                    R.string.guardian_type -> holder.guardianLabel
                    else -> holder.studentLabel
                }
            } ${holder.itemView.resources.getString(R.string.wards_of)} ${
                 item.wards.split(",").let { list ->
                     if (list.size > 2) {
                         val reducedList = list.subList(0, 2).toMutableList()
                         reducedList.add("+${list.size - 2}")
                         reducedList.joinToString()
                     } else {
                         list.joinToString()
                     }
                 }
            }"
        } else {
            // Any role id other than staff or guardian shows the student label.
            holder.binding.roleText.text = when (item.role) {
                R.string.staff_type -> holder.staffLabel
                R.string.guardian_type -> holder.guardianLabel
                else -> holder.studentLabel
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecipientViewHolder =
        RecipientViewHolder( RecipientBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))

    companion object {
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<RecipientUI> = object : DiffUtil.ItemCallback<RecipientUI>() {
            override fun areItemsTheSame(oldItem: RecipientUI, newItem: RecipientUI) = oldItem.id == newItem.id
            // Contents count as the same only for the very same object, so a new RecipientUI with
            // the same id is always rebound.
            override fun areContentsTheSame(oldItem: RecipientUI, newItem: RecipientUI) = oldItem === newItem
        }
    }
}
