/*
 * Holds a staff row's data binding so the adapter can rebind it.
 */
package app.staff

import androidx.recyclerview.widget.RecyclerView
import app.databinding.views2.StaffMemberBinding

class StaffMemberViewHolder(val binding: StaffMemberBinding) : RecyclerView.ViewHolder(binding.root)
