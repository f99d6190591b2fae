/*
 * Shows assessment questions in a RecyclerView, choosing a layout and view holder per question
 * type and binding each item into it. The item's type picks a layout id, that id picks the holder
 * class in onCreateViewHolder, and onBindViewHolder casts the item to the class that holder
 * expects. Every binding gets the shared view model before its holder is built, and list changes
 * are diffed through DIFF_CALLBACK.
 */
package app.assessments

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter as AssignmentListAdapter
import android.view.ViewGroup
import app.assessments.domain.QuestionType
import app.databinding.submit.SubmitChoicesBinding
import app.databinding.submit.SubmitChoicesListBinding
import app.databinding.submit.SubmitQuestionAnswerBinding
import app.databinding.submit.SubmitQuestionBinding
import com.branelor.palmsc.R
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import ui.questions.QuestionChoiceUI
import ui.questions.QuestionItem
import ui.questions.QuestionTextUI
import app.layouts.NewsDiffCallback

class QuestionsAdapter(val viewModel: SubmitAssessmentViewModel) :
    AssignmentListAdapter<QuestionItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can switch on it
     * directly; a null type falls back to short answer.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)?.type) {
        QuestionType.SHORT_ANSWER -> R.layout.question_short_answer
        QuestionType.LONG_ANSWER -> R.layout.question_long_answer
        QuestionType.MULTIPLE_CHOICE_SINGLE -> R.layout.question_single_choice_answer
        QuestionType.MULTIPLE_CHOICE_MULTI -> R.layout.question_multi_choice_answer
        null -> R.layout.question_short_answer
    }

    /**
     * Any unknown view type, including the short-answer layout, gets a ShortAnswerViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        R.layout.question_long_answer -> LongAnswerViewHolder(
            this,
            DataBindingUtil.inflate<SubmitQuestionBinding>(
                LayoutInflater.from(parent.context), R.layout.question_long_answer, parent, false
            ).apply { viewModel = this@QuestionsAdapter.viewModel }
        )
        // viewModel is set inside apply before the holder is constructed, because the choice
        // holders read binding.viewModel!! in their property initializers.
        R.layout.question_single_choice_answer -> SingleChoiceViewHolder(
            this,
            DataBindingUtil.inflate<SubmitChoicesListBinding>(
                LayoutInflater.from(parent.context), R.layout.question_single_choice_answer, parent, false
            ).apply { viewModel = this@QuestionsAdapter.viewModel }
        )
        R.layout.question_multi_choice_answer -> MultiChoiceViewHolder(
            this,
            DataBindingUtil.inflate<SubmitChoicesBinding>(
                LayoutInflater.from(parent.context), R.layout.question_multi_choice_answer, parent, false
            ).apply { viewModel = this@QuestionsAdapter.viewModel }
        )
        else -> ShortAnswerViewHolder(
            this,
            DataBindingUtil.inflate<SubmitQuestionAnswerBinding>(
                LayoutInflater.from(parent.context), R.layout.question_short_answer, parent, false
            ).apply { viewModel = this@QuestionsAdapter.viewModel }
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items are cast to the class their holder expects, so a question whose type disagrees
        // with its class fails here with a ClassCastException.
        getItem(position)?.let { item ->
            when (holder) {
                is ShortAnswerViewHolder -> {
                    // Short answers are bound inline with the same steps LongAnswerViewHolder.bind
                    // uses; invalidateAll refreshes every binding expression for the new item.
                    holder.binding.header.setItem(item as QuestionTextUI)
                    holder.binding.header.setViewModel(holder.adapter.itemCount)
                    holder.binding.item = item
                    holder.binding.invalidateAll()
                }

                is LongAnswerViewHolder -> {
                    holder.bind(item as QuestionTextUI)
                }

                is SingleChoiceViewHolder -> {
                    item as QuestionChoiceUI
                    holder.binding.header.setItem(item)
                    // The header receives the adapter's current item count.
                    holder.binding.header.setViewModel(holder.adapter.itemCount)
                    val choices = item.choices
                    // Up to four choices are shown as a list; five or more switch to the spinner.
                    // The unused view is set to GONE because a recycled holder may have shown the
                    // other one.
                    if (choices.size <= 4) {
                        holder.binding.spinner.setVisibility(View.GONE)
                        with(holder.choicesAdapter) {
                            question = item
                            submitList(choices)
                            holder.binding.choicesList.setVisibility(View.VISIBLE)
                        }
                    } else {
                        holder.binding.choicesList.setVisibility(View.GONE)
                        with(holder.dropdownAdapter) {
                            question = item
                            // The dropdown adapter's items are replaced in place, then
                            // notifyDataSetChanged redraws the spinner.
                            items.clear()
                            items.addAll(choices)
                            notifyDataSetChanged()
                            holder.binding.spinner.setVisibility(View.VISIBLE)
                        }
                    }
                }

                is MultiChoiceViewHolder -> {
                    item as QuestionChoiceUI
                    holder.binding.header.setItem(item)
                    holder.binding.header.setViewModel(holder.adapter.itemCount)
                    val choices = item.choices
                    // Same four-choice threshold and list-or-spinner switch as the single-choice
                    // case.
                    if (choices.size <= 4) {
                        holder.binding.spinner.visibility = View.GONE
                        with(holder.choicesAdapter) {
                            question = item
                            submitList(choices)
                            holder.binding.choicesList.visibility = View.VISIBLE
                        }
                    } else {
                        holder.binding.choicesList.visibility = View.GONE
                        with(holder.dropdownAdapter) {
                            question = item
                            items.clear()
                            items.addAll(choices)
                            notifyDataSetChanged()
                            holder.binding.spinner.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * One callback instance is shared by every adapter and passed to ListAdapter to diff
         * submitted lists.
         */
        private val DIFF_CALLBACK = NewsDiffCallback<QuestionItem>(8)
    }
}
