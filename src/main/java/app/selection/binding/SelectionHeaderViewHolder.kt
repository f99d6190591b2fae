/*
 * View holder for header rows; bind hands the SchoolItem to the text item binding's model.
 */
package app.selection.binding

import app.databinding.views.TextItemBinding
import app.ui.adapter.LifecycleViewHolder
import items.SchoolItem

class SelectionHeaderViewHolder(
    val binding: TextItemBinding
): LifecycleViewHolder(binding) {

    fun bind(item: SchoolItem) {
        binding.model = item
    }

}
