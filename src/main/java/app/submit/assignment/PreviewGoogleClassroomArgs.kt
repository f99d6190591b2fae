/*
 * Navigation directions for the previewGoogleClassroom action that carry one AssignmentUI. Each
 * time arguments is read, the assignment is packed into a fresh Bundle under the key "assignment".
 */
package app.submit.assignment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.palmsc.R
import com.branelor.submit.assignment.AssignmentUI
import java.io.Serializable

data class PreviewGoogleClassroomArgs(
  val assignment: AssignmentUI
) : NavDirections {
  override val actionId: Int = R.id.previewGoogleClassroom

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The type test is on the declared class, so every instance takes the same branch.
      // Parcelable is preferred when AssignmentUI implements both.
      if (Parcelable::class.java.isAssignableFrom(AssignmentUI::class.java)) {
        result.putParcelable("assignment", this.assignment as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AssignmentUI::class.java)) {
        result.putSerializable("assignment", this.assignment as Serializable)
      } else {
        // Thrown when arguments is read, not when the directions are built.
        throw UnsupportedOperationException(AssignmentUI::class.java.name + 
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "PreviewGoogleClassroom(assignment=" + assignment + ")"
}
