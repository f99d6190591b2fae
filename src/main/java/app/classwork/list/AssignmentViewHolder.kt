package app.classwork.list

import android.view.View
import app.classwork.binding.ClassworkAttachmentBinding
import app.ui.adapter.LifecycleViewHolder
import com.branelor.palmsc.R

class AssignmentViewHolder(val binding: ClassworkAttachmentBinding) : LifecycleViewHolder(binding) {

  companion object {
    const val defaultIndex: Int = 0
  }

  init {
    binding.bCollapse.setOnClickListener(AssignmentClickListener(0, this))
    binding.tvInstructions.setOnClickListener(AssignmentClickListener(1, this))
    binding.attachments.setOnClickListener(AssignmentClickListener(2, this))
    binding.tvSeeMore.setOnClickListener(AssignmentClickListener(3, this))
  }

  fun onToggleExpand() {
    val itemBinding = binding
    // The attachment list flips first and the instructions flip too, so the button and label below
    // read the settled state.
    itemBinding.attachments.toggleExpanded()
    itemBinding.tvInstructions.toggle()
    itemBinding.tvSeeMore.text = if (!itemBinding.tvInstructions.isExpanded) { itemView.context.getString(R.string.see_less) } else null ?: run { itemView.context.getString(R.string.see_more) }
    // The collapse button hides only when the instructions are folded and the attachments show
    // no hidden or extra items; otherwise it stays visible.
    itemBinding.bCollapse.visibility = if (itemBinding.tvInstructions.isExpanded && !itemBinding.attachments.hasHiddenItems) { View.GONE } else if (itemBinding.tvInstructions.isExpanded && !itemBinding.attachments.hasExtraItems) { View.GONE } else { View.VISIBLE }
  }
}
