/*
 * Turns pages of a course stream into classwork list items for a paged list. Each load runs a
 * StreamListContinuation for the page token and load size. itemsOf then maps every assignment and
 * assessment message into its UI descriptor, folding the server's submission statuses into the
 * UI's smaller status sets. keyOf and positionOf give the paging base class the next token and the
 * total count. Afterwards, prepareItems swaps the names of link attachments for resolved titles.
 */
package rooms.classwork

import attachment.AttachmentUI
import attachment.FileType
import com.branelor.rooms.streams.provider.domain.StreamList
import app.core.common.isInPast
import app.core.common.resolveLinkTitle
import app.core.common.parseIsoCalendar
import app.prefs.Resource
import kotlinx.coroutines.flow.Flow
import app.classwork.list.StreamPostMapper
import com.branelor.rooms.streams.provider.domain.AssessmentSubmissionStatus
import com.branelor.rooms.streams.provider.domain.AssignmentSubmissionStatus
import com.branelor.rooms.streams.provider.domain.StreamMessage
import app.documents.paging.PagedDataSource
import app.prefs.orZero
import app.streams.mapping.StreamListContinuation
import app.streams.mapping.TranslationRepository
import app.assignment.ui.AssessmentUI
import app.assignment.ui.AssignmentStatus
import app.assignment.ui.AssignmentSubmissionUI
import app.assignment.ui.AssignmentUI
import app.assignment.ui.Descriptor
import app.assignment.ui.SubmissionStatus

/**
 * mapper builds the attachment UI models, while repository and courseId are handed unchanged to
 * each continuation that createLoad creates.
 */
class ClassworkPagingSource(
        private val mapper: StreamPostMapper,
        private val repository: TranslationRepository,
        private val courseId: String
) : PagedDataSource<StreamList, Descriptor>() {
    /**
     * Starts a new continuation on every load, with key as the page token; the unchecked cast only
     * changes the static type, and the flow is returned as built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createLoad(loadSize: Int, key: String) =
            StreamListContinuation(repository, key, loadSize, courseId, 0).stateFlow as Flow<Resource<Any>>

    /**
     * Keeps the stream order, giving one descriptor per element, chosen by the subtype of its
     * message.
     */
    override fun itemsOf(data: StreamList) = data.streamList.map { element ->
        when (val message = element.message) {
            is StreamMessage.StreamAssignment -> message.let {
                // Overdue means not turned in and a due date already past, so a turned-in
                // assignment is never overdue, however late it was. The due string is parsed once
                // for dueOn and again for this check.
                AssignmentUI(
                        id = it.id,
                        title = it.title,
                        instructions = it.instructions,
                        attachments = mapper.mapAttachments(it.attachments),
                        maxPoints = it.maxPoints,
                        dueOn = it.dueOn.parseIsoCalendar(),
                        isOverdue = !it.submission.turnedIn && it.dueOn.parseIsoCalendar().isInPast(),
                        submission = AssignmentSubmissionUI(
                                grade = it.submission.grade,
                                status = when (it.submission.status) {
                                    // Unspecified and merely created submissions show no status.
                                    AssignmentSubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED,
                                    AssignmentSubmissionStatus.SUBMISSION_STATUS_CREATED -> AssignmentStatus.NONE

                                    // First submissions and repeat submissions both show as turned
                                    // in.
                                    AssignmentSubmissionStatus.SUBMISSION_STATUS_SUBMITTED,
                                    AssignmentSubmissionStatus.SUBMISSION_STATUS_RESUBMITTED -> AssignmentStatus.TURNED_IN

                                    // A reviewed submission shows as needing resubmission, kept
                                    // apart from the graded group below.
                                    AssignmentSubmissionStatus.SUBMISSION_STATUS_REVIEWED -> AssignmentStatus.RESUBMISSION_REQUIRED

                                    // Graded, published and done all collapse to graded.
                                    AssignmentSubmissionStatus.SUBMISSION_STATUS_GRADED,
                                    AssignmentSubmissionStatus.SUBMISSION_STATUS_PUBLISHED,
                                    AssignmentSubmissionStatus.SUBMISSION_STATUS_DONE -> AssignmentStatus.GRADED
                                }
                        ),
                        googleClassroomId = it.googleClassroomId,
                        alternateLink = it.alternateLink,
                        links = it.links,
                        isTranslated = it.isTranslated
                )
            }

            is StreamMessage.StreamAssessment -> message.let {
                // Parsed once, so dueOn and the overdue check use the same value.
                val dueOn = it.dueOn.parseIsoCalendar()
                // Here overdue means an empty submittedOn string with a past due date, where
                // assignments use the turned-in flag instead; orZero puts 0 in place of absent
                // maxPoints, grade and questionCount.
                AssessmentUI(
                        id = it.id,
                        isOverdue = it.submission.submittedOn.isEmpty() && dueOn.isInPast(),
                        title = it.title,
                        instructions = it.instructions,
                        maxPoints = it.maxPoints.orZero(),
                        grade = it.submission.grade.orZero(),
                        questionCount = it.questionCount.orZero(),
                        dueOn = dueOn,
                        submittedOn = it.submission.submittedOn.parseIsoCalendar(),
                        gradedOn = it.submission.gradedOn.parseIsoCalendar(),
                        submissionStatus = when (it.submission.status) {
                            // Unspecified and created both map to no status, while started keeps
                            // its own state, which assignments have no match for.
                            AssessmentSubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED,
                            AssessmentSubmissionStatus.SUBMISSION_STATUS_CREATED -> SubmissionStatus.NONE

                            AssessmentSubmissionStatus.SUBMISSION_STATUS_STARTED -> SubmissionStatus.STARTED

                            AssessmentSubmissionStatus.SUBMISSION_STATUS_TURNED_IN -> SubmissionStatus.TURNED_IN

                            // Graded and published both show as graded.
                            AssessmentSubmissionStatus.SUBMISSION_STATUS_GRADED,
                            AssessmentSubmissionStatus.SUBMISSION_STATUS_PUBLISHED -> SubmissionStatus.GRADED
                        },
                        isTranslated = it.isTranslated
                )
            }

            else -> TODO()
        }
    }

    /**
     * The next page token becomes the key passed to the following createLoad.
     */
    override fun keyOf(data: StreamList) = data.nextPageToken

    /**
     * The position reported is the stream's total count, not an item index.
     */
    override fun positionOf(data: StreamList) = data.totalCount

    /**
     * Only assignments are rebuilt, and the AssignmentUI constructor is called by position, so the
     * argument order must follow its parameter list.
     */
    override suspend fun prepareItems(items: List<Descriptor>): List<Descriptor> = items.map {
        // Assessments and any other descriptor pass through unchanged.
        when (it) {
            is AssignmentUI -> AssignmentUI(
                it.id,
                it.title,
                it.instructions,
                it.attachments.map { attachment: AttachmentUI ->
                    attachment.copy(fileName = if (attachment.category == FileType.LINK && !attachment.fileName.startsWith("https://drive.google.com")) {
                        // A link attachment whose name does not start with the Drive prefix takes
                        // its name from resolveLinkTitle on its URL.
                        resolveLinkTitle(attachment.url)
                    } else {
                        // Non-link attachments and Drive-prefixed links keep the name they were
                        // given.
                        attachment.fileName
                    })
                },
                it.maxPoints,
                it.dueOn,
                it.isOverdue,
                it.submission,
                it.googleClassroomId,
                it.alternateLink,
                it.links,
                it.isTranslated
            )

            else -> it
        }
    }
}
