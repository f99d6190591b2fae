/*
 * Describes navigation along the viewAssignment action, with one assignmentId put into a new
 * Bundle under "assignmentId" on each read of arguments. Two instances are equal, and hash alike,
 * only when their ids match.
 */
package app.submit.assignment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.palmsc.R

class ViewAssignmentDirections(val assignmentId:String) : NavDirections {
    override val actionId: Int = R.id.viewAssignment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("assignmentId", this.assignmentId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewAssignmentDirections) return false

        if (assignmentId != other.assignmentId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = assignmentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewAssignment(assignmentId=${assignmentId})"
    }
}
