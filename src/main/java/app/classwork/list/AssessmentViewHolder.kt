/*
 * Holds one assessment row: bind pushes the item into the binding, sets the see-more label and
 * loads the instructions into the expandable description view. The description and the label both
 * route taps through ToggleClickListener to resetExpandText, which collapses the description and
 * then recomputes the label.
 */
package app.classwork.list

import app.assignment.ui.AssessmentUI
import app.pririlor.coroutines.CallbackDispatcher
import app.classwork.binding.AssessmentListItemBinding
import app.classwork.binding.ClassworkItemBinding
import app.ui.adapter.LifecycleViewHolder
import com.branelor.palmsc.R

class AssessmentViewHolder(val binding: ClassworkItemBinding) : LifecycleViewHolder(binding) {

  /**
   * Both listeners are set once per holder here, not in bind, so a recycled row keeps using the
   * same two listeners.
   */
  init {
    binding.descriptionView.setOnClickListener(ToggleClickListener(0, this))
    binding.tvSeeMore.setOnClickListener(ToggleClickListener(1, this))
  }

  fun bind(item: AssessmentUI) {
    (binding as AssessmentListItemBinding).setItem(item)
    // The label reads "see more" while the description is collapsed and "see less" once it is
    // expanded.
    binding.tvSeeMore.text = if (!binding.descriptionView.isExpanded) { itemView.context.getString(R.string.see_less) } else null ?: run { itemView.context.getString(R.string.see_more) }
    binding.descriptionView.setExpandableText(item.instructions, true, true, false, CallbackDispatcher(1, this))
  }

  fun resetExpandText() {
    val itemBinding = binding
    itemBinding.descriptionView.collapse()
    itemBinding.tvSeeMore.text = if (!itemBinding.descriptionView.isExpanded) { itemView.context.getString(R.string.see_less) } else null ?: run { itemView.context.getString(R.string.see_more) }
  }
}
