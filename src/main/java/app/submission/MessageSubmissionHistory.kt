/*
 * Records one message in a submission's history, with its action, status, author, content,
 * feedback and attachment strings.
 */
package app.submission

data class MessageSubmissionHistory(
    val action: MessageAction,
    val attachments: List<String>,
    val author: String,
    val content: String,
    val feedback: String,
    val status: MessageStatus
)
