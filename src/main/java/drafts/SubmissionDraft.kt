package drafts

import attachment.AttachmentUI

/**
 * What the student has written and attached for an assignment before turning it in. The response
 * is the submission's content.
 */
data class SubmissionDraft(
    val submissionId: String = "",
    val response: String = "",
    val attachments: List<AttachmentUI> = emptyList()
) {
    val content: String get() = response
    val comment: String get() = response
}
