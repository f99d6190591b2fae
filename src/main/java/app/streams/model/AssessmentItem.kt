package app.streams.model

import attachment.AttachmentUI
import java.util.Calendar

/**
 * An assessment of the class stream with the student's submission state.
 */
data class AssessmentItem(
    override val postId: String,
    val assessmentId: String,
    val postedBy: PostedByUi,
    val assessmentInstructions: String,
    override val postDate: String,
    override val postNumericDate: String,
    val attachments: List<AttachmentUI>,
    val isOverdue: Boolean,
    val assessmentTitle: String,
    val assessmentMaxPoints: String,
    val assessmentGradeValue: String,
    val assessmentQuestionCount: String,
    val assessmentDueDate: Calendar?,
    val assessmentSubmissionDate: Calendar?,
    val assessmentGradedDate: Calendar?,
    val layoutType: LayoutType
) : StreamPostUi() {
    override val type: Type get() = Type.Assessment
    override val originalTitle: String get() = assessmentTitle
    override val description: String get() = assessmentInstructions

    val status: LayoutType get() = layoutType
    val points: String get() = assessmentMaxPoints
    val score: String get() = assessmentGradeValue
    val questionCount: String get() = assessmentQuestionCount
    val dueDate: Calendar? get() = assessmentDueDate
    val submittedDate: Calendar? get() = assessmentSubmissionDate
    val gradedDate: Calendar? get() = assessmentGradedDate
    val createdDate: String get() = postDate
    val showChip: Boolean get() = isOverdue
    val showIcon: Boolean get() = false
}
