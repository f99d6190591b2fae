/*
 * Pages staff members into data-bound rows, where each row gets its item, its position and the
 * shared view model.
 */
package app.staff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.branelor.media.staff.ui.StaffViewModel
import com.branelor.media.staff.ui.model.StaffMemberUI
import com.branelor.palmsc.R
import app.databinding.views2.StaffMemberBinding
import app.layouts.NewsDiffCallback

class StaffListAdapter(private val viewModel: StaffViewModel) :
    PagingDataAdapter<StaffMemberUI, StaffMemberViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = NewsDiffCallback<StaffMemberUI>(3)
    }

    /**
     * The single row layout's id doubles as its view type.
     */
    override fun getItemViewType(position: Int) = R.layout.staff_list_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffMemberViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StaffMemberBinding.inflate(inflater, null, false)
        return StaffMemberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StaffMemberViewHolder, position: Int) {
        // getItem returns null for a placeholder row not yet loaded, and that row is then left
        // unbound.
        val staffMember = getItem(position)

        staffMember?.also { item ->
            val binding = holder.binding
            binding.position = position
            binding.staffMember = item
            binding.viewModel = viewModel
            // Binds now rather than on the next frame, so a recycled row never shows the previous
            // member.
            binding.executePendingBindings()
        }
    }

    /** Loads the list again from its first page, as a new search or section does. */
    fun reload() = refresh()
}
