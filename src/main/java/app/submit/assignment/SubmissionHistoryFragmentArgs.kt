/*
 * Rebuilds the submission history screen's two required arguments from a navigation Bundle: a
 * SubmissionUI under "submission" and a due-date string under "assignmentDueDate". A missing key
 * or a null value for either throws IllegalArgumentException, so fromBundle returns only fully
 * populated args.
 */
package app.submit.assignment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.submit.assignment.SubmissionUI
import java.io.Serializable

data class SubmissionHistoryFragmentArgs constructor(
  val submission: SubmissionUI,
  val assignmentDueDate: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubmissionHistoryFragmentArgs {
      // Sets the bundle's class loader before any read, so a parcelled SubmissionUI can be rebuilt
      // with this class's loader.
      bundle.setClassLoader(SubmissionHistoryFragmentArgs::class.java.getClassLoader())
      val __submission : SubmissionUI?
      if (bundle.containsKey("submission")) {
        // The check is on the declared type, so it takes the same branch every time. The value
        // itself is read with get and then cast.
        if (Parcelable::class.java.isAssignableFrom(SubmissionUI::class.java) ||
            Serializable::class.java.isAssignableFrom(SubmissionUI::class.java)) {
          __submission = bundle.get("submission") as SubmissionUI?
        } else {
          throw UnsupportedOperationException(SubmissionUI::class.java.name + 
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__submission == null) {
          throw IllegalArgumentException("Argument \"submission\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"submission\" is missing and does not have an android:defaultValue")
      }
      val __assignmentDueDate : String?
      if (bundle.containsKey("assignmentDueDate")) {
        // getString yields null for a stored value that is not a String, which then fails here as
        // a null argument.
        __assignmentDueDate = bundle.getString("assignmentDueDate")
        if (__assignmentDueDate == null) {
          throw IllegalArgumentException("Argument \"assignmentDueDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assignmentDueDate\" is missing and does not have an android:defaultValue")
      }
      return SubmissionHistoryFragmentArgs(__submission, __assignmentDueDate)
    }
  }
}
