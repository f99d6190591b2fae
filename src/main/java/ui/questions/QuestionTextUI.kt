/*
 * Holds a text question's display fields, whether an answer is required, and its answer text and
 * character limit as strings.
 */
package ui.questions

import app.assessments.domain.QuestionType

data class QuestionTextUI(
    override val id: String,
    override val type: QuestionType,
    override val title: String,
    override val description: String,
    override val points: String,
    val requiredAnswer: Boolean,
    override val position: String,
    @JvmField
    val textAnswer: String,
    @JvmField
    val charLimit: String
) : QuestionItem()
