package app.ui.click

import app.ui.adapter.LifecycleViewHolder
import com.branelor.app.databinding.MyOrganizationsMenuItemBinding

/**
 * Holds its adapter so row click listeners can reach the sections menu view model.
 */
class MyOrganizationsViewHolder(
    val adapter: MyOrganizationsAdapter,
    val binding: MyOrganizationsMenuItemBinding
) : LifecycleViewHolder(binding)
