package models

/**
 * The header of a graded assessment: its title, the score the student got out of [points], and
 * how many questions it had (all as the stream gave them, as text).
 */
data class GradedAssessmentState(
    val title: String,
    val score: String,
    val points: String,
    val questionCount: String,
)
