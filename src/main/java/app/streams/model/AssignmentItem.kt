package app.streams.model

import attachment.AttachmentUI

/**
 * An assignment of the class stream with the student's submission state.
 */
data class AssignmentItem(
    override val postId: String,
    val assignmentId: String,
    val postedBy: PostedByUi,
    val assignmentTitle: String,
    override val postDate: String,
    override val postNumericDate: String,
    val attachments: List<AttachmentUI>,
    val assignmentMaxPoints: String,
    val assignmentInstructions: String,
    val assignmentPoints: String,
    val assignmentDueOn: String,
    val isOverdue: Boolean,
    val assignmentGrade: AssignmentGradeUi,
    val googleClassroomLink: String = ""
) : StreamPostUi() {
    override val type: Type get() = Type.Assignment
    override val originalTitle: String get() = assignmentTitle
    override val description: String get() = assignmentInstructions

    val submission: AssignmentGradeUi get() = assignmentGrade
    val points: String get() = assignmentMaxPoints
    val dueDate: String get() = assignmentDueOn
    val createdDate: String get() = postDate
    val showChip: Boolean get() = isOverdue
    val showIcon: Boolean get() = googleClassroomLink.isNotEmpty()
}
