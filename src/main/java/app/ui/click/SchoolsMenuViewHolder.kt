/*
 * Keeps the owning adapter and the row binding, passed to LifecycleViewHolder.
 */
package app.ui.click

import app.ui.adapter.LifecycleViewHolder
import app.databinding.SchoolsMenuItemBinding

class SchoolsMenuViewHolder(
    val adapter: SchoolsMenuAdapter, val binding: SchoolsMenuItemBinding,
) : LifecycleViewHolder(binding)
