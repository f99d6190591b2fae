package app.rooms.streams2

import com.branelor.rooms.streams.provider.domain.AssignmentSubmissionStatus

/**
 * The student's submission of a stream assignment; arn names it on the server.
 */
data class StreamAssignmentSubmission(
    val arn: String,
    val reviewed: Boolean,
    val turnedIn: Boolean,
    val grade: String,
    val status: AssignmentSubmissionStatus
)
