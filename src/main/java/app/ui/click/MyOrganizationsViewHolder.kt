/*
 * Keeps the owning adapter and the row binding, passed on to LifecycleViewHolder.
 */
package app.ui.click

import app.ui.adapter.LifecycleViewHolder
import app.databinding.OrgItemBinding as MyOrganizationsMenuItemBinding

class MyOrganizationsViewHolder(
    val adapter: MyOrganizationsAdapter,
    val binding: MyOrganizationsMenuItemBinding
) : LifecycleViewHolder(binding)
