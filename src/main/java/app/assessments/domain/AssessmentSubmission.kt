package app.assessments.domain

/**
 * The state of the student's submission.
 */
data class SubmissionInfo(val status: SubmissionStatus)

/**
 * An answer the student saved: the text of a text question or the chosen choice ids.
 */
data class SavedAnswer(
    val id: String,
    val questionId: String,
    val text: String,
    val selectedChoiceIds: List<String>?,
    val pointsGiven: String,
    val feedback: String
)

/**
 * The student's submission of an assessment with the answers saved so far.
 */
data class AssessmentSubmission(
    val details: SubmissionInfo,
    val savedAnswers: List<SavedAnswer>
)
