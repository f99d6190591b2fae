package app.assessments.domain

/**
 * A chosen choice of a choice question.
 */
data class SubmitAnswer(val choiceId: String)

/**
 * The answer to one question as it is sent: text for text questions, choices for choice
 * questions.
 */
data class SubmitQuestion(
    val questionId: String,
    val questionType: QuestionType,
    val answer: String = "",
    val choices: List<SubmitAnswer> = emptyList()
)
