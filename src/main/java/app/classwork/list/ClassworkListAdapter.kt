/*
 * Adapts the paged classwork list to rows. getItemViewType returns a layout id, and createHolder
 * compares it to choose the binding and holder, while onBindViewHolder fills each row from its
 * Descriptor. Assessment rows delegate to AssessmentViewHolder.bind, and assignment rows are
 * filled here field by field. Both holder kinds get the adapter's view model on creation so their
 * bindings can read user state.
 */
package app.classwork.list

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.assignment.ui.AssessmentUI
import app.assignment.ui.AssignmentUI
import app.assignment.ui.Descriptor
import app.pririlor.coroutines.CallbackDispatcher
import app.classwork.binding.AssignmentListItemBinding
import app.classwork.binding.ClassworkAttachmentBinding
import app.classwork.binding.ClassworkItemBinding
import app.prefs.orFalse
import app.ui.adapter.LifecycleAdapter
import app.ui.adapter.LifecycleViewHolder
import app.ui.click.ClickDispatcher
import app.ui.diff.ItemDiffCallback
import com.branelor.classwork.ui.ClassworkListViewModel
import com.branelor.palmsc.R

class ClassworkListAdapter(private val viewModel: ClassworkListViewModel) : LifecycleAdapter<Descriptor, LifecycleViewHolder>(diffCallback) {

  companion object {
    val diffCallback = ItemDiffCallback<Descriptor>(21)
  }

  /**
   * Any item that is not an AssessmentUI, including a null item, gets the assignment layout.
   */
  override fun getItemViewType(position: Int): Int = when (getItem(position) as Descriptor?) { is AssessmentUI -> R.layout.assessment_list_item; else -> R.layout.assignment_list_item }

  /**
   * A null item leaves the holder unbound, and any holder of another type is left untouched.
   */
  override fun onBindViewHolder(holder: LifecycleViewHolder, i: Int) {
    (getItem(i) as Descriptor?)?.let { descriptor ->
      when (holder) {
        is AssignmentViewHolder -> {
          val item = descriptor as AssignmentUI
          (holder.binding as AssignmentListItemBinding).setItem(item)
          val binding = holder.binding
          binding.chipReadOnly.visibility = if (item.googleClassroomId.isNotEmpty()) { View.VISIBLE } else View.GONE
          // Only an isOverdue of exactly true shows the chip, while false or null hides it.
          binding.chipStatus.visibility = if (item.isOverdue.takeIf { it == true }.orFalse()) { View.VISIBLE } else View.GONE
          binding.statusView.text = item.title
          binding.statusView.contentDescription = item.title
          binding.tvInstructions.visibility = if (item.instructions.isNotEmpty()) { View.VISIBLE } else View.GONE
          binding.tvSeeMore.text = if (!holder.binding.tvInstructions.isExpanded) { holder.itemView.context.getString(R.string.see_less) } else null ?: run { holder.itemView.context.getString(R.string.see_more) }
          binding.tvInstructions.setExpandableText(item.instructions, true, true, false, CallbackDispatcher(2, holder))
          binding.attachments.visibility = if (item.attachments.isEmpty()) { View.GONE } else View.VISIBLE
          binding.tvMaxPoints.visibility = if (item.maxPoints.isNotEmpty()) { View.VISIBLE } else View.GONE
          binding.tvGoogleClassroom.visibility = if (item.googleClassroomId.isNotEmpty()) { View.VISIBLE } else View.GONE
          val view = binding.btnAddScoreLine
          // A guardian user always gets the view label first, a Google Classroom item comes next,
          // and only then does the submission status pick the text.
          if (binding.viewModel?.userState?.value?.isGuardian.orFalse()) {
            view.text = view.resources.getText(R.string.view)
          } else if (item.googleClassroomId.isNotEmpty()) {
            view.text = view.resources.getText(R.string.google_preview)
          } else {
            // Ordinal 0 reads submit, 1 and 2 read resubmit, and 3 reads view submission. Any
            // other ordinal leaves the button's earlier text in place.
            when (item.submission.status.ordinal) {
              0 -> view.text = view.resources.getText(R.string.submit)
              1, 2 -> view.text = view.resources.getText(R.string.resubmit)
              3 -> view.text = view.resources.getText(R.string.view_submission)
            }
          }
          binding.btnAddScoreLine.setOnClickListener(ClickDispatcher(12, binding, item))
          // Attachments are passed on only when present; an empty list just hides the view, as set
          // above.
          if (item.attachments.isNotEmpty()) holder.binding.attachments.setAttachments(item.attachments)
        }
        is AssessmentViewHolder -> holder.bind(descriptor as AssessmentUI)
        else -> {}
      }
    }
  }

  /**
   * The view type is the layout id from getItemViewType, so only assessment_list_item yields an
   * assessment holder and every other value yields an assignment holder.
   */
  override fun createHolder(parent: RecyclerView, i: Int): LifecycleViewHolder = if (i == R.layout.assessment_list_item) {
    val binding = ClassworkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    viewModel.let { binding.setViewModel(it) }
    AssessmentViewHolder(binding)
  } else {
    val binding = ClassworkAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    viewModel.let { binding.setViewModel(it) }
    AssignmentViewHolder(binding)
  }
}
