/*
 * Groups a list of history entries under the single submission id they belong to.
 */
package app.submission

data class SubmissionHistories(
    val submissionId: String,
    val submissionHistories: List<SubmissionHistory>
)
