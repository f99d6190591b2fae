/*
 * Holder for single-selection rows; bind puts the SchoolItem into the radio list item binding's
 * item variable.
 */
package app.selection.binding

import app.databinding.views.SelectionRadioListItemBinding
import app.ui.adapter.LifecycleViewHolder
import items.SchoolItem

class SelectionRadioItemViewHolder(
    val binding: SelectionRadioListItemBinding
): LifecycleViewHolder(binding) {

    fun bind(item: SchoolItem) {
        binding.item = item
    }

}
