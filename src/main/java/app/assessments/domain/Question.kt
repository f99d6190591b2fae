package app.assessments.domain

/**
 * One question of an assessment; position and points arrive as text.
 */
data class Question(
    val id: String,
    val title: String,
    val description: String,
    val position: String,
    val points: String,
    val requiredAnswer: Boolean,
    val questionType: QuestionType,
    val choices: List<QuestionChoice>
)

/**
 * One choice of a choice question.
 */
data class QuestionChoice(
    val id: String,
    val questionId: String,
    val title: String,
    val isCorrectAnswer: Boolean
)
