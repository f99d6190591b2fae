/*
 * Pairs a submission's display grade with its AssignmentStatus and compares and hashes by both
 * fields, so AssignmentUI can compare submissions by value.
 */
package app.assignment.ui

class AssignmentSubmissionUI(
    val grade: String,
    val status: AssignmentStatus,
) {
    override fun toString(): String {
        return "AssignmentSubmissionUI(" +
                "grade=$grade, " +
                "status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssignmentSubmissionUI) return false

        if (grade != other.grade) return false
        return status == other.status
    }

    /**
     * Grade hash times 31 plus status hash, matching the two fields in equals.
     */
    override fun hashCode(): Int {
        var result = grade.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

}
