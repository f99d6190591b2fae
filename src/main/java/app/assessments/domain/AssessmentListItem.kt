package app.assessments.domain

/** One graded question of an assessment's results, ordered by its objective's id. */
data class AssessmentListItem(
    val objective: Question,
)
