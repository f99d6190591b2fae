/*
 * Toggles one answer choice in the view model's question list when its view is clicked; in single
 * mode it also clears any other selected choice of that question.
 */
package app.assessments

import android.view.View
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import ui.questions.AnswerChoiceUI
import ui.questions.QuestionChoiceUI

class ChoiceClickListener(
    private val viewModel: SubmitAssessmentViewModel,
    private val choice: AnswerChoiceUI,
    private val single: Boolean
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        with(viewModel) {
            val questionId = choice.questionId
            // The new state is the negation of the choice captured when the listener was made, not
            // of the value currently in the flow.
            val selected = !choice.selected
            val answerId = choice.id
            with(questionsFlow) {
                value = value.map { item ->
                    if ((item.id == questionId) && (item is QuestionChoiceUI)) {
                        item.copy(
                            choices = item.choices.map { answer ->
                                if (answer.id == answerId) {
                                    answer.copy(
                                        selected = selected,
                                    )
                                } else if (answer.selected && single) {
                                    answer.copy(
                                        selected = false,
                                    )
                                } else {
                                    answer
                                }
                            }
                        )
                    } else {
                        item
                    }
                }
            }
        }
    }
}
