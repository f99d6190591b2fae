package app.assessments.domain

/**
 * How one question was answered and graded.
 */
data class QuestionResult(
    val question: Question,
    val answerText: String,
    val selectedChoices: List<QuestionChoice>,
    val pointsGiven: String,
    val feedback: String,
    val reviewer: Teacher,
    val autoGraded: Boolean
)

/**
 * The graded results of one assessment.
 */
data class AssessmentResults(
    val assessmentId: String,
    val results: List<QuestionResult>
)
