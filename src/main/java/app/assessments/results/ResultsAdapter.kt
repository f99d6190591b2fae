/*
 * Shows graded answers in a RecyclerView with two row layouts chosen by each item's question type.
 * getItemViewType returns a layout id, onCreateViewHolder inflates the binding for that id, and
 * onBindViewHolder casts the item to the state type that matches the holder. The ordinal split in
 * getItemViewType and the casts in onBindViewHolder must agree: a choice-type item that is not a
 * ChoiceItem fails its cast.
 */
package app.assessments.results

import app.adapters.AssignmentListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.assessments.items.AssignmentItemState
import app.assessments.items.ChoiceItem
import app.assessments.items.ResultListItem
import app.layouts.NewsDiffCallback
import app.ui.bindings.AssessmentItemBinding
import app.ui.bindings.AssignmentItemBinding
import com.branelor.palmsc.R
import kotlin.NoWhenBranchMatchedException

class ResultsAdapter : AssignmentListAdapter<ResultListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK, 1) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the choice layout gets a text holder, so the text layout acts
        // as the fallback.
        return if (viewType == R.layout.choice_question_result_list_item) {
            val binding = AssessmentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ChoiceResultViewHolder(binding)
        } else {
            val binding = AssignmentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TextResultViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A text holder needs an AssignmentItemState; invalidateAll makes the reused row
        // re-evaluate its binding for the new state.
        getItem(position)?.let { item ->
            when (holder) {
                is TextResultViewHolder -> {
                    holder.binding.assignmentState =
                        item as AssignmentItemState
                    holder.binding.invalidateAll()
                }
                is ChoiceResultViewHolder ->
                    holder.bind(item as ChoiceItem)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The first two question types are text answers, the other two are choices.
        return when (getItem(position).questionType().ordinal) {
            0, 1 -> R.layout.text_question_result_list_item
            2, 3 -> R.layout.choice_question_result_list_item
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private companion object {
        val DIFF_CALLBACK = NewsDiffCallback<ResultListItem>(7)
    }
}
