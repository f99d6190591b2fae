package submission

/** One row of a submission's history, as the history collector names it: the entry with its "<date> at <time>". */
typealias SubmissionHistoryItem = app.submit.ui.SubmissionHistoryUI
