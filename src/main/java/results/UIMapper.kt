package results

import app.assessments.domain.AssessmentResults
import app.assessments.domain.QuestionType
import app.prefs.SuccessState
import models.AssessmentItemState
import models.AssignmentItemState
import models.ChoiceOptionItem
import models.ItemAuthorInfo
import models.ItemDueDetails

/**
 * The rows of a graded assessment's results from the loaded state: one row a question in the
 * order of their positions, numbered; text answers and choice answers apart. Nothing while the
 * results load or when they failed.
 */
class UIMapper {

    fun map(state: Any?): List<Any> {
        val results = ((state as? SuccessState<*>)?.data as? AssessmentResults)?.results ?: return emptyList()
        return results.sortedBy { it.question.position.toIntOrNull() ?: Int.MAX_VALUE }.mapIndexed { index, result ->
            val question = result.question
            val given = result.pointsGiven.toIntOrNull() ?: 0
            val max = question.points.toIntOrNull() ?: 0
            val details = when {
                given == 0 -> ItemDueDetails.INCORRECT
                given < max -> ItemDueDetails.PARTIAL_CREDIT
                else -> ItemDueDetails.CORRECT
            }
            val prompt = "${index + 1}. ${question.title}"
            val reviewer = result.reviewer
            val author = ItemAuthorInfo("${reviewer.firstName} ${reviewer.lastName}".trim(), reviewer.avatarUrl)
            when (question.questionType) {
                QuestionType.SHORT_ANSWER, QuestionType.LONG_ANSWER -> AssignmentItemState(
                    question.id, question.questionType, given, max, prompt, result.answerText, author,
                    result.feedback, false, details, ""
                )
                QuestionType.MULTIPLE_CHOICE_SINGLE, QuestionType.MULTIPLE_CHOICE_MULTI -> AssessmentItemState(
                    question.id, question.questionType, given, max, prompt, "", author, result.feedback, false, details,
                    question.choices.filter { it.isCorrectAnswer }.map { ChoiceOptionItem(it.id, it.title) },
                    result.selectedChoices.map { ChoiceOptionItem(it.id, it.title) }
                )
            }
        }
    }
}
