package app.assessments.domain

/**
 * How a question is answered: a short or long text, one choice or several choices.
 */
enum class QuestionType {
    SHORT_ANSWER, LONG_ANSWER, MULTIPLE_CHOICE_SINGLE, MULTIPLE_CHOICE_MULTI
}
