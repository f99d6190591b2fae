package app.assignment.ui

/**
 * Where the student's submission of an assignment stands, as the classwork list shows it.
 */
enum class AssignmentStatus {
    NONE, TURNED_IN, RESUBMISSION_REQUIRED, GRADED
}
