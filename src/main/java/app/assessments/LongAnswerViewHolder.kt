/*
 * Holds the row for a long-answer text question; QuestionsAdapter calls bind for each item it
 * shows there.
 */
package app.assessments

import androidx.recyclerview.widget.RecyclerView
import app.databinding.submit.SubmitQuestionBinding
import app.forms.details.TouchParentInterceptor
import ui.questions.QuestionTextUI

/**
 * View holder for long answer questions (answerable via text boxes)
 */
class LongAnswerViewHolder(val adapter: QuestionsAdapter, val binding: SubmitQuestionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // Set once when the holder is made, so it stays in place when the row is recycled.
        binding.answerLayout.editText?.setOnTouchListener(TouchParentInterceptor(1))
    }

    fun bind(item: QuestionTextUI) {
        binding.header.setItem(item)
        binding.header.setViewModel(adapter.itemCount)
        binding.item = item
        binding.invalidateAll()
    }
}
