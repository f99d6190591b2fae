/*
 * Holds one assessment submission's dates, grade and status as plain values.
 */
package app.rooms.streams2

import com.branelor.rooms.streams.provider.domain.AssessmentSubmissionStatus

data class StreamAssessmentSubmission(
    val submittedOn: String,
    val gradedOn: String,
    val grade: String,
    val status: AssessmentSubmissionStatus
)
