/*
 * Represents one history entry, typed by HistoryType, with its message details and a creation time
 * kept as a string.
 */
package app.submission

data class SubmissionHistory(
    val id: String,
    val historyType: HistoryType,
    val message: MessageSubmissionHistory,
    val createdAt: String
)
