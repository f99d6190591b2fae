/*
 * Shows a question's answer choices in a RecyclerView and picks single-choice or multi-choice row
 * layouts from the question's type. Each row binding gets the shared view model. On bind, each row
 * observes that view model's LiveData for its choice, with the holder as lifecycle owner, so the
 * row's checked state follows it.
 */
package rd

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.assessments.domain.QuestionType
import app.databinding.submit.AssessmentItemBinding
import app.databinding.submit.SubmitItemBinding
import app.layouts.NewsDiffCallback
import app.ui.adapter.LifecycleAwareAdapter
import app.ui.adapter.LifecycleViewHolder
import com.branelor.palmsc.R
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import ui.questions.AnswerChoiceUI
import ui.questions.QuestionItem

class ChoicesAdapter(private val viewModel: SubmitAssessmentViewModel) :
    LifecycleAwareAdapter<AnswerChoiceUI, LifecycleViewHolder>(diffCallback) {

    /**
     * Must be set before the first holder is created, because createHolder reads its type and
     * lateinit throws if it is unset.
     */
    lateinit var question: QuestionItem

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        val h = holder
        (getItem(position) as AnswerChoiceUI?)?.let { item ->
            when (h) {
                is SingleChoiceViewHolder -> {
                    h.binding.choice = item
                    h.binding.viewModel?.observeAnswerChoice(item)?.observe(h) {
                        h.binding.checked = it
                    }
                }
                is MultiChoiceViewHolder -> {
                    h.binding.item = item
                    h.binding.viewModel?.observeAnswerChoice(item)?.observe(h) {
                        h.binding.checked = it
                    }
                }
            }
        }
    }

    override fun createHolder(parent: RecyclerView, viewType: Int): LifecycleViewHolder {
        // The layout depends only on the question, not on viewType, so all rows share one layout:
        // single-choice for MULTIPLE_CHOICE_SINGLE, multi-choice for every other type.
        return when (question.type) {
            QuestionType.MULTIPLE_CHOICE_SINGLE -> {
                val binding: AssessmentItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.single_choice_simple_item,
                    parent,
                    false
                )
                binding.setViewModel(viewModel)
                SingleChoiceViewHolder(binding)
            }
            else -> {
                val binding: SubmitItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.multi_choice_simple_item,
                    parent,
                    false
                )
                binding.viewModel = viewModel
                MultiChoiceViewHolder(binding)
            }
        }
    }

    companion object {
        /**
         * Held in the companion, so every adapter instance shares this one diff callback.
         */
        private val diffCallback = NewsDiffCallback<AnswerChoiceUI>(9)
    }
}
