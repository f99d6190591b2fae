package submissionresponse

import app.submission.HistoryType
import app.submission.MessageAction
import app.submission.MessageStatus
import com.branelor.attachments.provider.domain.Attachment
import com.google.gson.annotations.SerializedName

/** The submission history answer: every recorded entry of one submission. */
data class SubmissionHistoriesResponse(
    val histories: List<SubmissionHistoryResponse> = emptyList(),
)

/** One history entry: what kind it is ([type]), when ([createdAt]) and the submission message it records. */
data class SubmissionHistoryResponse(
    val id: String = "",
    val type: HistoryType = HistoryType.UNKNOWN,
    val createdAt: String = "",
    val submission: SubmissionDetailsResponse = SubmissionDetailsResponse(),
)

/**
 * The recorded message: what was done, its files, who did it, the text, the teacher's feedback and
 * the submission's status after it (the fields of app.submission.MessageSubmissionHistory, in its
 * order; the property names are those the history collector reads).
 */
data class SubmissionDetailsResponse(
    @SerializedName("action") val details: MessageAction = MessageAction.SUBMITTED,
    val attachments: List<Attachment> = emptyList(),
    @SerializedName("author") val body: String = "",
    @SerializedName("content") val submittedAt: String = "",
    @SerializedName("feedback") val comment: String = "",
    @SerializedName("status") val grading: MessageStatus = MessageStatus.UNKNOWN,
)
