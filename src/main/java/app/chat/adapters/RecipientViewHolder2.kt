/*
 * Recipient row holder that resolves the staff, guardian and student labels once when it is
 * created, so each bind reuses them instead of reading resources again.
 */
package app.chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecipientItemBinding
import com.branelor.palmsc.R

class RecipientViewHolder2(
    val binding: RecipientItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    val staffTypeLabel: String = binding.root.resources.getString(R.string.staff_type)
    val guardianTypeLabel: String = binding.root.resources.getString(R.string.guardian_type)
    val studentTypeLabel: String = binding.root.resources.getString(R.string.student_type)

}
