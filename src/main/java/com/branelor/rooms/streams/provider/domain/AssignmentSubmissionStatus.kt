/*
 * Closed set of assignment submission states, kept whole by @Keep.
 */
package com.branelor.rooms.streams.provider.domain

import androidx.annotation.Keep

@Keep
enum class AssignmentSubmissionStatus {
    /**
     * Differs from the assessment states: it has no started or turned-in values, but adds
     * submitted, resubmitted, reviewed and done.
     */
    SUBMISSION_STATUS_UNSPECIFIED, SUBMISSION_STATUS_CREATED, SUBMISSION_STATUS_SUBMITTED, SUBMISSION_STATUS_RESUBMITTED, SUBMISSION_STATUS_REVIEWED, SUBMISSION_STATUS_GRADED, SUBMISSION_STATUS_PUBLISHED, SUBMISSION_STATUS_DONE
}
