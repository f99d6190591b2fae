/*
 * Holds one assessment's display values with hand-written value semantics. getLabel and isActive
 * answer Descriptor through id and isTranslated, toString lists every field, and equals and
 * hashCode cover the same twelve properties, so equal instances hash alike. Points, grade and
 * question count are kept as preformatted strings, and the three dates as Calendar objects.
 */
package app.assignment.ui

import java.util.Calendar

class AssessmentUI(
    val id: String,
    val isOverdue: Boolean,
    val title: String,
    val instructions: String,
    val maxPoints: String,
    val grade: String,
    val questionCount: String,
    val dueOn: Calendar,
    val submittedOn: Calendar,
    val gradedOn: Calendar,
    val submissionStatus: SubmissionStatus,
    val isTranslated:Boolean
): Descriptor() {
    override fun getLabel(): String {
        return id
    }
    /**
     * Returns only the translation flag, so an untranslated assessment reports inactive whatever
     * its dates or submission status.
     */
    override fun isActive(): Boolean {
        return isTranslated
    }

    override fun toString(): String {
        return "AssessmentUI(" +
                "id=$id, " +
                "isOverdue=$isOverdue, " +
                "title=$title, " +
                "instructions=$instructions, " +
                "maxPoints=$maxPoints, " +
                "grade=$grade, " +
                "questionCount=$questionCount, " +
                "dueOn=$dueOn, " +
                "submittedOn=$submittedOn, " +
                "gradedOn=$gradedOn, " +
                "submissionStatus=$submissionStatus, " +
                "isTranslated=${isTranslated})"
    }

    /**
     * Compares every property. The Calendar fields match only when both the instant and the
     * calendar settings, such as time zone, agree, so the same moment seen in two zones is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssessmentUI) return false

        if (id != other.id) return false
        if (isOverdue != other.isOverdue) return false
        if (title != other.title) return false
        if (instructions != other.instructions) return false
        if (maxPoints != other.maxPoints) return false
        if (grade != other.grade) return false
        if (questionCount != other.questionCount) return false
        if (dueOn != other.dueOn) return false
        if (submittedOn != other.submittedOn) return false
        if (gradedOn != other.gradedOn) return false
        if (submissionStatus != other.submissionStatus) return false
        return isTranslated == other.isTranslated
    }

    /**
     * Folds each field into a running value multiplied by 31, with booleans counted as 1 or 0. For
     * example, an id hash of 5 with isOverdue true gives 31*5+1 = 156 before the title is added.
     * It uses exactly the fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (if (isOverdue) 1 else 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + instructions.hashCode()
        result = 31 * result + maxPoints.hashCode()
        result = 31 * result + grade.hashCode()
        result = 31 * result + questionCount.hashCode()
        result = 31 * result + dueOn.hashCode()
        result = 31 * result + submittedOn.hashCode()
        result = 31 * result + gradedOn.hashCode()
        result = 31 * result + submissionStatus.hashCode()
        result = 31 * result + (if (isTranslated) 1 else 0)
        return result
    }

}
