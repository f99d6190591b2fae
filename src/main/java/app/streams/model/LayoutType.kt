package app.streams.model

/**
 * Where the student's assessment stands. The order is read by ordinal: 1 resumes, 3 shows the
 * result.
 */
enum class LayoutType {
    NONE, STARTED, TURNED_IN, GRADED
}
