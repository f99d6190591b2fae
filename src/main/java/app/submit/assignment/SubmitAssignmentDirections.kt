/*
 * Describes navigation along the submitAssignment action, carrying one assignmentId. Each read of
 * arguments builds a new Bundle holding that id under "assignmentId", the key that
 * SubmitAssignmentFragmentArgs.fromBundle reads back. Equality and hash depend only on the id.
 */
package app.submit.assignment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.palmsc.R

class SubmitAssignmentDirections(val assignmentId:String) : NavDirections {
    override val actionId: Int = R.id.submitAssignment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("assignmentId", this.assignmentId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitAssignmentDirections) return false

        if (assignmentId != other.assignmentId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = assignmentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubmitAssignment(assignmentId=${assignmentId})"
    }
}
