/*
 * Holds a recipient row binding and reads the staff, guardian and student labels from resources
 * once per holder, so each bind reuses them.
 */
package app.chat.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecipientBinding
import com.branelor.palmsc.R

class RecipientViewHolder(
    val binding: RecipientBinding
) : RecyclerView.ViewHolder(binding.root) {
    val staffLabel = binding.root.resources.getString(R.string.staff_type)
    val guardianLabel = binding.root.resources.getString(R.string.guardian_type)
    val studentLabel = binding.root.resources.getString(R.string.student_type)

}
