/*
 * Writes each edit of a text answer into the view model's question list, then passes the edit to
 * onAnswerTextChanged with the field's context as receiver; only afterTextChanged does any work.
 */
package app.assessments

import android.text.Editable
import android.text.TextWatcher
import bindings.onAnswerTextChanged
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import com.google.android.material.textfield.TextInputLayout
import ui.questions.QuestionTextUI

class AnswerTextWatcher(
    private val viewModel: SubmitAssessmentViewModel,
    private val question: QuestionTextUI,
    private val layout: TextInputLayout
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        with(viewModel) {
            val questionId = question.id
            val text = s.toString()
            with(questionsFlow) {
                // Only the entry whose id matches and which is a text question may change; a
                // choice question with the same id is left as is.
                value = value.map { item ->
                    if ((item.id == questionId) && (item is QuestionTextUI)) {
                        if (item.textAnswer != text) {
                            item.copy(
                                textAnswer = text
                            )
                        } else {
                            // When the text is already equal, the same instance is kept instead of
                            // a fresh copy.
                            item
                        }
                    } else {
                        item
                    }
                }
            }
        }
        with(layout.context) {
            onAnswerTextChanged(s, question)
        }
    }
}
