package submission

/** One row of a submission's history: what happened, the submission then, and when ("<date> at <time>"). */
data class SubmissionHistoryItem(
    val id: String,
    val type: String,
    val submission: Submission,
    val createdAt: String,
)
