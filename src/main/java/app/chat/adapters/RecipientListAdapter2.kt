/*
 * Lists a thread's recipients, binding the thread view model into each inflated row and writing a
 * type label into the row's primary text on bind. Guardians also get their wards, which arrive as
 * one comma-separated string and are shortened the same way as in the chat list.
 */
package app.chat.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.RecipientItemBinding
import app.ui.diff.ItemDiffCallback
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.palmsc.R
import androidx.recyclerview.widget.ListAdapter

class RecipientListAdapter2(
    val viewModel: MessagesThreadViewModel
) : ListAdapter<RecipientUI, RecipientViewHolder2>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback<RecipientUI>(12)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder2 {
        val binding = DataBindingUtil.inflate<RecipientItemBinding>(LayoutInflater.from(parent.context), R.layout.recipient_list_item, parent, false)
        binding.viewModel = viewModel
        return RecipientViewHolder2(binding)
    }

    override fun onBindViewHolder(holder: RecipientViewHolder2, position: Int) {
        val recipient = getItem(position)
        holder.binding.recipient = recipient // Update UI variable

        if (recipient.role == R.string.guardian_type) {
            holder.binding.primaryText.text = "${getTypeName(holder, recipient.role)} ${holder.itemView.resources.getString(R.string.wards_of)} ${getModifiedWards(
                ward = recipient.wards
            )}"
        } else {
            holder.binding.primaryText.text = getTypeName(holder, recipient.role)
        }

    }

    /**
     * Maps staff_type and guardian_type to the holder's cached labels. Any other role, not only
     * student, gets the student label.
     */
    private fun getTypeName(holder: RecipientViewHolder2, role: Int): String {
        return when(role) {
            R.string.staff_type -> holder.staffTypeLabel
            R.string.guardian_type -> holder.guardianTypeLabel
            else -> holder.studentTypeLabel
        }
    }
    /**
     * Splits on commas without trimming and keeps two names plus a count of the rest: "A,B,C,D"
     * gives "A, B, +2". An empty string splits to one empty element and yields an empty string.
     */
    private fun getModifiedWards(ward: String): String {
        return  ward.split(",").let {
            if (it.size > 2)
                it.subList(0, 2)
                    .toMutableList()
                    .also { modifiedWardsList ->
                        modifiedWardsList.add("+${it.size - 2}")
                    }.joinToString()
            else
                it.joinToString()
        }
    }
}
