package mapper

import app.assessments.domain.Question
import app.assessments.domain.QuestionType
import ui.questions.AnswerChoiceUI
import ui.questions.QuestionChoiceUI
import ui.questions.QuestionItem
import ui.questions.QuestionTextUI

/**
 * Turns the questions of an assessment into items of the assessment screen, none answered yet.
 */
class UiMapper {
    fun toQuestionItem(question: Question): QuestionItem = when (question.questionType) {
        QuestionType.SHORT_ANSWER, QuestionType.LONG_ANSWER -> QuestionTextUI(
            id = question.id,
            type = question.questionType,
            title = question.title,
            description = question.description,
            points = question.points,
            requiredAnswer = question.requiredAnswer,
            position = question.position,
            textAnswer = "",
            charLimit = ""
        )
        QuestionType.MULTIPLE_CHOICE_SINGLE, QuestionType.MULTIPLE_CHOICE_MULTI -> QuestionChoiceUI(
            id = question.id,
            type = question.questionType,
            title = question.title,
            description = question.description,
            points = question.points,
            requiredAnswer = question.requiredAnswer,
            position = question.position,
            choices = question.choices.map { AnswerChoiceUI(it.id, question.id, it.title, false) }
        )
    }
}
