package app.streams.model

/**
 * The grade of an assignment and the state of the student's submission.
 */
data class AssignmentGradeUi(
    val grade: String,
    val contentState: ContentState
) {
    val state: ContentState get() = contentState
}
