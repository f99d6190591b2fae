package app.submission

/** What a history entry's message records being done to the submission. */
enum class MessageAction {
    SUBMITTED,
    MARK_REVIEW_SUBMISSION_CONTENT,
    SAVED_GRADE,
    PUBLISHED,
    MARK_AS_DONE,
    EDITED_ASSIGNMENT
}
