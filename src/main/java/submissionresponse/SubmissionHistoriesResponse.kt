package submissionresponse

import com.branelor.attachments.provider.domain.Attachment

/** The submission history answer: every recorded version of one submission. */
data class SubmissionHistoriesResponse(
    val histories: List<SubmissionHistoryResponse> = emptyList(),
)

/** One history entry: what happened ([type]), when ([createdAt]) and the submission as it then stood. */
data class SubmissionHistoryResponse(
    val id: String = "",
    val type: String = "",
    val createdAt: String = "",
    val submission: SubmissionDetailsResponse = SubmissionDetailsResponse(),
)

/** A submission's content at one point: its text, attachments, the teacher's comment and grading. */
data class SubmissionDetailsResponse(
    val details: String = "",
    val attachments: List<Attachment> = emptyList(),
    val body: String = "",
    val submittedAt: String = "",
    val comment: String = "",
    val grading: String = "",
)
