/*
 * Turns stream posts from the domain layer into UI models for the classwork list, and converts
 * submission drafts and attachments for the UI. toStreamPostUi first builds the poster's name, the
 * date strings and a combined link-and-attachment list, then branches on post.type to build an
 * announcement, assignment or assessment item, mapping each submission status onto a display
 * state. Attachments go through the injected AttachmentMapper in mapAttachments, while
 * toAttachmentUi copies fields directly. The class holds no state beyond its two constructor
 * values.
 */
package app.classwork.list

import app.core.common.formatDisplayDate
import app.core.common.isInPast
import app.core.common.parseIsoCalendar
import app.core.common.parseUtcDate
import app.prefs.isNotBlank
import app.prefs.orZero
import app.submission.AssignmentSubmission
import drafts.SubmissionDraft
import attachment.AttachmentUI
import timber.log.Timber
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.rooms.streams.provider.domain.AssessmentSubmissionStatus
import com.branelor.rooms.streams.provider.domain.StreamDomain
import com.branelor.rooms.streams.provider.domain.StreamMessage
import com.branelor.rooms.streams.provider.domain.StreamType
import com.branelor.rooms.streams.provider.domain.AssignmentSubmissionStatus as SubmissionStatus
import dates.dateFormats
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import mapper.AttachmentMapper
import app.streams.model.AnnouncementStreamUi
import app.streams.model.AssessmentItem
import app.streams.model.AssignmentGradeUi
import app.streams.model.AssignmentItem
import app.streams.model.ContentState
import app.streams.model.LayoutType
import app.streams.model.PostedByUi
import app.streams.model.StreamPostUi

/**
 * The mode value is read only by mapAttachments, where 0 selects the first branch and any other
 * value the second.
 */
class StreamPostMapper(
    private val attachmentsUIDataMapper: AttachmentMapper,
    private val mode: Int
) {

    fun toStreamPostUi(post: StreamDomain): StreamPostUi {
        // First and last name are joined with one space, so an empty last name leaves a trailing
        // space.
        val name = post.postedBy.firstName + STRING_WITH_SPACES + post.postedBy.lastName

        val postedByUi = PostedByUi(
            postedByName = name,
            postedByProfilePhotoUrl = post.postedBy.avatarUrl
        )

        // The date text stays "Unknown" when createdAt is blank or when parsing throws a
        // ParseException.
        var postedDateDateString = "Unknown"

        if(post.message.createdAt.isNotBlank()) {
            try {
                val postCreatedDate = parseUtcDate(post
                    .message
                    .createdAt)

                val calendar = Calendar.getInstance().apply {
                    // If parseUtcDate returns null, the calendar keeps the current time from
                    // getInstance, so today's date is formatted.
                    if (postCreatedDate != null) {
                        time = postCreatedDate
                    }

                    timeZone = TimeZone.getDefault()
                }

                // The pattern comes from dateFormats().datePattern and is formatted with the
                // default locale.
                postedDateDateString = SimpleDateFormat(
                    dateFormats().datePattern
                ).format(calendar.time)
            } catch (e: ParseException) {
                // Only ParseException is caught and logged at debug level; any other exception
                // from parsing or formatting reaches the caller.
                Timber.d(e.message.orEmpty())
            }
        }

        // Joins the parsed date and the formatDisplayDate text with " | " and upper-cases the
        // result, so a blank createdAt gives "UNKNOWN | " followed by whatever formatDisplayDate
        // returns for it.
        val postDate = (postedDateDateString + VERTICAL_SEPARATOR + post.message.createdAt.formatDisplayDate())
            .uppercase(Locale.getDefault())

        // The same display text as the second half of postDate, but left in its original case.
        val postNumericDate = post
            .message
            .createdAt
            .formatDisplayDate()

        val attachments = mapAttachments(post.message.attachments)
        // Each link string becomes an attachment whose id, file name and URL are all that string,
        // marked with the "LINK" mime type.
        val links = post.message.links.map { link ->
            AttachmentUI(
                id = link,
                fileName = link,
                url = link,
                mimeType = LINK_MIME_TYPE
            )
        }
        // Links come first in the list, followed by the mapped file attachments.
        val attachmentList: List<AttachmentUI> = links + attachments

        // The when covers every StreamType; each cast below throws ClassCastException if the
        // message subtype does not match post.type.
        return when (post.type) {
            StreamType.STREAM_TYPE_ANNOUNCEMENT -> {
                val announcement: StreamMessage.StreamAnnouncement =
                    post.message as StreamMessage.StreamAnnouncement

                AnnouncementStreamUi(
                    postId = post.id,
                    announcementId = announcement.id,
                    postedBy = postedByUi,
                    announcementBody = announcement.body,
                    postDate = postDate,
                    postNumericDate = postNumericDate,
                    attachments = attachmentList,
                    googleClassroomId = announcement.googleClassroomId
                )
            }

            // An assignment counts as overdue only when the submission is not turned in and the
            // parsed due date lies in the past.
            StreamType.STREAM_TYPE_ASSIGNMENT -> {
                val assignment: StreamMessage.StreamAssignment =
                    post.message as StreamMessage.StreamAssignment

                AssignmentItem(
                    postId = post.id,
                    assignmentId = assignment.id,
                    postedBy = postedByUi,
                    assignmentTitle = assignment.title,
                    postDate = postDate,
                    postNumericDate = postNumericDate,
                    attachments = attachmentList,
                    assignmentMaxPoints = assignment.maxPoints,
                    assignmentInstructions = assignment.instructions,
                    assignmentPoints = assignment.submission.grade,
                    assignmentDueOn = assignment.dueOn,
                    isOverdue =
                    !assignment.submission.turnedIn && assignment.dueOn.parseIsoCalendar().isInPast(),
                    assignmentGrade = AssignmentGradeUi(
                        grade = assignment.submission.grade,
                        contentState = when (assignment.submission.status) {
                            SubmissionStatus.SUBMISSION_STATUS_CREATED,
                            SubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED -> ContentState.NONE

                            SubmissionStatus.SUBMISSION_STATUS_SUBMITTED,
                            SubmissionStatus.SUBMISSION_STATUS_RESUBMITTED -> ContentState.TURNED_IN

                            // A reviewed submission is shown as needing resubmission rather than
                            // as graded.
                            SubmissionStatus.SUBMISSION_STATUS_REVIEWED -> ContentState.RESUBMISSION_REQUIRED

                            SubmissionStatus.SUBMISSION_STATUS_GRADED,
                            SubmissionStatus.SUBMISSION_STATUS_PUBLISHED,
                            SubmissionStatus.SUBMISSION_STATUS_DONE -> ContentState.GRADED
                        }
                    )
                )
            }

            // Assessments take attachments only from assessment.attachments; the shared
            // link-and-attachment list is not used here.
            StreamType.STREAM_TYPE_ASSESSMENT -> {
                val assessment: StreamMessage.StreamAssessment =
                    post.message as StreamMessage.StreamAssessment
                // The due date is parsed once and used both for the overdue check and as the
                // displayed due date.
                val dueDate = assessment.dueOn.parseIsoCalendar()

                AssessmentItem(
                    postId = post.id,
                    assessmentId = assessment.id,
                    postedBy = postedByUi,
                    assessmentInstructions = assessment.instructions,
                    postDate = postDate,
                    postNumericDate = postNumericDate,
                    attachments = mapAttachments(assessment.attachments),
                    isOverdue = assessment.submission.submittedOn.isEmpty()
                            && dueDate.isInPast(),
                    assessmentTitle = assessment.title,
                    assessmentMaxPoints = assessment.maxPoints.orZero(),
                    assessmentGradeValue = assessment.submission.grade.orZero(),
                    assessmentQuestionCount = assessment.questionCount.orZero(),
                    assessmentDueDate = dueDate,
                    assessmentSubmissionDate = assessment.submission.submittedOn.parseIsoCalendar(),
                    assessmentGradedDate = assessment.submission.gradedOn.parseIsoCalendar(),
                    layoutType = when (assessment.submission.status) {
                        // Created and unspecified submissions show no status layout; graded and
                        // published share the graded layout.
                        AssessmentSubmissionStatus.SUBMISSION_STATUS_CREATED,
                        AssessmentSubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED -> LayoutType.NONE
                        AssessmentSubmissionStatus.SUBMISSION_STATUS_STARTED -> LayoutType.STARTED
                        AssessmentSubmissionStatus.SUBMISSION_STATUS_TURNED_IN -> LayoutType.TURNED_IN
                        AssessmentSubmissionStatus.SUBMISSION_STATUS_GRADED,
                        AssessmentSubmissionStatus.SUBMISSION_STATUS_PUBLISHED -> LayoutType.GRADED
                    }
                )
            }

            // An unspecified post becomes an empty announcement that keeps only postId; the name,
            // dates and attachments built above are discarded.
            StreamType.STREAM_TYPE_UNSPECIFIED -> AnnouncementStreamUi(
                postId = post.id,
                announcementId = "",
                postedBy = PostedByUi(
                    postedByName = "",
                    postedByProfilePhotoUrl = ""
                ),
                announcementBody = "",
                postDate = "",
                postNumericDate = "",
                attachments = emptyList(),
                googleClassroomId = ""
            )
        }
    }

    // The mode picks the mapping variant; every variant maps attachments alike.
    fun mapAttachments(attachments: List<Attachment>): ArrayList<AttachmentUI> =
        when (mode) {
            0 ->
                attachments.mapTo(ArrayList(attachments.size)) {
                    attachmentsUIDataMapper.mapAttachment(it)
                }

            else ->
                attachments.mapTo(ArrayList(attachments.size)) {
                    attachmentsUIDataMapper.mapAttachment(it)
                }
        }

    /**
     * Only the ids of the draft's attachments are kept, not the attachments themselves.
     */
    fun toSubmissionUi(submission: SubmissionDraft) =
        AssignmentSubmission(
            submissionId = submission.submissionId,
            content = submission.content,
            attachmentsIds = submission.attachments.map { it.id }
        )

    /**
     * A null receiver yields an empty list; each element goes through toAttachmentUi, not the
     * injected mapper. Declared inside the class, this extension is callable only where a
     * StreamPostMapper is in scope.
     */
    fun List<Attachment>?.toAttachmentUiList(): ArrayList<AttachmentUI> {
        val output: ArrayList<AttachmentUI> = arrayListOf()

        this?.forEach {
            output.add(
                toAttachmentUi(it)
            )
        }

        return output
    }

    /**
     * Copies fields one to one, including the flagged state, without using
     * attachmentsUIDataMapper.
     */
    fun toAttachmentUi(attachment: Attachment) =
        AttachmentUI(
            id = attachment.id,
            fileName = attachment.fileName,
            url = attachment.public_url,
            mimeType = attachment.mime_type,
            flagged = attachment.isFlagged
        )


    /**
     * Separators used to build the poster name and the postDate text, and the mime type given to
     * link entries.
     */
    companion object {
        private const val STRING_WITH_SPACES = " "
        private const val VERTICAL_SEPARATOR = " | "
        private const val LINK_MIME_TYPE = "LINK"
    }
}
