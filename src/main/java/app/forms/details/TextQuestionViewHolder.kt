/*
 * Binds a statement question into a label pair layout: the shared counter is refreshed, then the
 * question goes to the data binding.
 */
package app.forms.details

import app.binding.LabelPairBinding
import app.model.StatementQuestion

/*
 * ViewHolder for statement questions.
 */

class TextQuestionViewHolder(
    adapter: FormQuestionsAdapter,
    private val binding: LabelPairBinding
) : QuestionCounterViewHolder(adapter, binding) {

    fun bindQuestion(question: StatementQuestion) {
        updateCounter()
        binding.question = question
    }

}
