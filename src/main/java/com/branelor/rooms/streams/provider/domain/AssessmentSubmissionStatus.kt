/*
 * Closed set of assessment submission states; @Keep stops code shrinking from renaming or removing
 * them.
 */
package com.branelor.rooms.streams.provider.domain

import androidx.annotation.Keep

@Keep
enum class AssessmentSubmissionStatus {
    SUBMISSION_STATUS_UNSPECIFIED, SUBMISSION_STATUS_CREATED, SUBMISSION_STATUS_STARTED, SUBMISSION_STATUS_TURNED_IN, SUBMISSION_STATUS_GRADED, SUBMISSION_STATUS_PUBLISHED
}
