/*
 * Holds a choice question's display fields, its answer options as AnswerChoiceUI items and whether
 * an answer is required.
 */
package ui.questions

import app.assessments.domain.QuestionType

data class QuestionChoiceUI(
    override val id: String,
    override val type: QuestionType,
    override val title: String,
    override val description: String,
    override val points: String,
    val requiredAnswer: Boolean,
    override val position: String,
    val choices: List<AnswerChoiceUI>
) : QuestionItem()
