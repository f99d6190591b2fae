package app.assignment.ui

/**
 * Where the student's submission of an assessment stands, as the classwork list shows it.
 */
enum class SubmissionStatus {
    NONE, STARTED, TURNED_IN, GRADED
}
