package app.assessments.domain

/**
 * Where the student's submission of an assessment stands, as the server names it.
 */
enum class SubmissionStatus {
    SUBMISSION_STATUS_UNSPECIFIED, SUBMISSION_STATUS_CREATED, SUBMISSION_STATUS_STARTED, SUBMISSION_STATUS_TURNED_IN, SUBMISSION_STATUS_GRADED, SUBMISSION_STATUS_PUBLISHED
}
