package app.submission

/** The kind of a history entry; the history list reads it by position. */
enum class HistoryType {
    UNKNOWN,
    STATUS,
    SUBMISSION,
    ASSIGNMENT,
    ASSIGNMENT_EDITED
}
