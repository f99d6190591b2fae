package submission

import attachment.AttachmentUI

/** A submission as one history entry shows it. */
data class Submission(
    val details: String,
    val attachments: List<AttachmentUI>,
    val body: String,
    val submittedAt: String,
    val comment: String,
    val grading: String,
)
