package submission

/** The submission message one history entry records, as the history collector names it. */
typealias Submission = app.submission.MessageSubmissionHistory
