package app.submission

/** The submission's status after a history entry; the history list reads it by position. */
enum class MessageStatus {
    UNKNOWN,
    CREATED,
    SUBMITTED,
    RESUBMITTED,
    REVIEWED,
    PUBLISHED_GRADE,
    PUBLISHED_ASSIGNMENT,
    DONE,
    REPUBLISHED_ASSIGNMENT
}
