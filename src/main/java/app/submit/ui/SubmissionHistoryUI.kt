package app.submit.ui

import app.submission.HistoryType
import app.submission.MessageSubmissionHistory
import attachment.AttachmentUI

/** One entry of a submission's history as the history list shows it. */
data class SubmissionHistoryUI(
    val id: String,
    val type: HistoryType,
    val submission: MessageSubmissionHistory,
    val date: String,
) {
    /** The entry's text, files and status as the row binding reads them. */
    val attachments: Details
        get() = Details(submission.content, submission.attachments.map { AttachmentUI(id = it, url = it) }, submission.status.name)

    data class Details(val description: String, val files: List<AttachmentUI>, val status: String)
}
