/*
 * Navigation directions to the assignment submission graph, passing the assignment id as a String
 * argument under the key assignmentId.
 */
package app.chat.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.palmsc.R

public data class SubmitAssignmentNavArgs(
  public val assignmentId: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_threadFragment_to_submit_assignment_nav_graph

  public override val arguments: Bundle
    get() {
      // A fresh Bundle is built on each read of arguments.
      val result = Bundle()
      result.putString("assignmentId", this.assignmentId)
      return result
    }

  public override fun toString(): String =
    "ActionThreadFragmentToSubmitAssignmentNavGraph(assignmentId=$assignmentId)"
}
