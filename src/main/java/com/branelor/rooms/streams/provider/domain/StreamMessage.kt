/*
 * Models the body of a stream post as a sealed hierarchy with three cases: announcement,
 * assignment and assessment. The parent declares the fields every case shares, so code can read
 * the id, class, dates, attachments and links without knowing which case it holds. Because the
 * class is sealed, a when over it is exhaustive without an else branch. Data specific to one case,
 * such as an announcement body or a due date, points and submission record, lives only in that
 * subclass.
 */
package com.branelor.rooms.streams.provider.domain

import androidx.annotation.Keep
import app.rooms.streams2.StreamAssessmentSubmission
import app.rooms.streams2.StreamAssignmentSubmission
import com.branelor.attachments.provider.domain.Attachment

@Keep
sealed class StreamMessage {
    abstract val id: String
    abstract val districtId: String
    abstract val classId: String
    /**
     * All timestamps are plain strings, and nothing here parses or checks their format.
     */
    abstract val createdAt: String
    abstract val updatedAt: String
    abstract val deletedAt: String

    // in case its scheduled
    abstract val scheduledAt: String

    abstract val termId: String
    /**
     * Attachments and links are non-null lists, so an item with none holds an empty list.
     */
    abstract val attachments: List<Attachment>
    /**
     * State is a raw string rather than an enum, so any value the source sends passes through
     * unchecked.
     */
    abstract val state: String
    abstract val links: List<String>

    /**
     * Announcement case: its only own fields are the body text and googleClassroomId, and it
     * carries no title or submission.
     */
    data class StreamAnnouncement(
        override val id: String,
        override val termId: String,
        override val classId: String,
        override val state: String,
        override val links: List<String>,
        override val districtId: String,
        override val createdAt: String,
        override val scheduledAt: String,
        override val updatedAt: String,
        override val deletedAt: String,
        override val attachments: List<Attachment>,
        val body: String,
        val googleClassroomId: String
    ) : StreamMessage()

    /**
     * Assignment post in a class stream: due date, points and the student's one submission record.
     */
    data class StreamAssignment(
        override val id: String,
        override val termId: String,
        override val classId: String,
        override val state: String,
        override val links: List<String>,
        override val districtId: String,
        override val createdAt: String,
        override val scheduledAt: String,
        override val updatedAt: String,
        override val deletedAt: String,
        override val attachments: List<Attachment>,
        val dueOn: String,
        val fileRequired: Boolean,
        val instructions: String,
        val maxPoints: String,
        val title: String,
        val submission: StreamAssignmentSubmission,
        val isTranslated: Boolean,
        val googleClassroomId: String,
        val alternateLink: String
    ) : StreamMessage()

    /**
     * Assessment case: like an assignment it has a title, instructions, a due date and points, but
     * it adds a question count and uses the assessment submission type. It has no file flag,
     * googleClassroomId or alternate link, and both maxPoints and questionCount are strings.
     */
    data class StreamAssessment(
        override val id: String,
        override val termId: String,
        override val classId: String,
        override val state: String,
        override val links: List<String>,
        override val districtId: String,
        override val createdAt: String,
        override val scheduledAt: String,
        override val updatedAt: String,
        override val deletedAt: String,
        override val attachments: List<Attachment>,
        val title: String,
        val instructions: String,
        val dueOn: String,
        val maxPoints: String,
        val questionCount: String,
        val submission: StreamAssessmentSubmission,
        val isTranslated: Boolean
    ) : StreamMessage()
}
