/*
 * Carries a submission's text content and refers to its attachments by id, not by embedding them.
 */
package app.submission

data class AssignmentSubmission(
    val submissionId: String,
    val content: String,
    val attachmentsIds: List<String>
)
