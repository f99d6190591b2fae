package app.submit.ui

/** One entry of a submission's history as the history list shows it. */
data class SubmissionHistoryUI(
    val id: String,
)
