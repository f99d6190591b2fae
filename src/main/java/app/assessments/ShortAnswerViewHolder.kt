package app.assessments

import androidx.recyclerview.widget.RecyclerView
import app.databinding.submit.SubmitQuestionAnswerBinding

/**
 * View holder for short answers (only answerable via text boxes)
 */
class ShortAnswerViewHolder(val adapter: QuestionsAdapter, val binding: SubmitQuestionAnswerBinding) :
    RecyclerView.ViewHolder(binding.root) {

}
