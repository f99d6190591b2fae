package app.streams.model

/**
 * Where the student's assignment submission stands. The order is read by ordinal: 0 and 1 open
 * the submit screen, 3 the submission.
 */
enum class ContentState {
    NONE, TURNED_IN, RESUBMISSION_REQUIRED, GRADED
}
