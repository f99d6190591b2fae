package ui.questions

import app.assessments.domain.QuestionType

/**
 * A question of the assessment screen, with what the student has answered so far.
 */
sealed class QuestionItem {
    abstract val id: String
    abstract val type: QuestionType
    abstract val title: String
    abstract val description: String
    abstract val points: String
    abstract val position: String

    /** The question's text as the dropdown header shows it: its title. */
    val text: String get() = title
}
