/*
 * Holds one assignment's display values, including its attachments, links and nested submission,
 * with hand-written value semantics. getLabel and isActive answer Descriptor through id and
 * isTranslated. equals and hashCode cover the same twelve properties, so instances that compare
 * equal hash alike and can serve as set or map keys.
 */
package app.assignment.ui

import attachment.AttachmentUI
import java.util.Calendar

class AssignmentUI(
    val id: String,
    val title: String,
    val instructions: String,
    val attachments: List<AttachmentUI>,
    val maxPoints: String,
    val dueOn: Calendar,
    val isOverdue:Boolean,
    val submission: AssignmentSubmissionUI,
    val googleClassroomId: String,
    val alternateLink: String,
    val links: List<String>,
    val isTranslated: Boolean
): Descriptor() {
    override fun getLabel(): String {
        return id
    }
    /**
     * Uses only the translation flag; overdue state and submission status play no part.
     */
    override fun isActive(): Boolean {
        return isTranslated
    }

    /**
     * Nested attachments, submission and lists print through their own toString.
     */
    override fun toString(): String {
        return "AssignmentUI(" +
                "id=$id, " +
                "title=$title, " +
                "instructions=$instructions, " +
                "attachments=$attachments, " +
                "maxPoints=$maxPoints, " +
                "dueOn=$dueOn, " +
                "isOverdue=$isOverdue, " +
                "submission=$submission, " +
                "googleClassroomId=$googleClassroomId, " +
                "alternateLink=$alternateLink, " +
                "links=$links, " +
                "isTranslated=${isTranslated})"
    }

    /**
     * Lists compare element by element in order, so the same attachments or links in another order
     * make the objects unequal. The submission compares by grade and status through
     * AssignmentSubmissionUI.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssignmentUI) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (instructions != other.instructions) return false
        if (attachments != other.attachments) return false
        if (maxPoints != other.maxPoints) return false
        if (dueOn != other.dueOn) return false
        if (isOverdue != other.isOverdue) return false
        if (submission != other.submission) return false
        if (googleClassroomId != other.googleClassroomId) return false
        if (alternateLink != other.alternateLink) return false
        if (links != other.links) return false
        return isTranslated == other.isTranslated
    }

    /**
     * Same 31-multiplier fold in the field order of equals. List hashes depend on element order,
     * and the submission adds its own grade-and-status hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + instructions.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + maxPoints.hashCode()
        result = 31 * result + dueOn.hashCode()
        result = 31 * result + (if (isOverdue) 1 else 0)
        result = 31 * result + submission.hashCode()
        result = 31 * result + googleClassroomId.hashCode()
        result = 31 * result + alternateLink.hashCode()
        result = 31 * result + links.hashCode()
        result = 31 * result + (if (isTranslated) 1 else 0)
        return result
    }

}
