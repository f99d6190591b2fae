/*
 * Navigation direction to the submission history screen. It packs a submission and the assignment
 * due date into a bundle under the viewSubmissionHistory action id.
 */
package app.submit.assignment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.palmsc.R
import com.branelor.submit.assignment.SubmissionUI
import java.io.Serializable

data class ViewSubmissionHistoryAction(
    val submission: SubmissionUI,
    val assignmentDueDate: String,
) : NavDirections {

    override val actionId: Int = R.id.viewSubmissionHistory

    /**
     * A new bundle is built on each read of arguments.
     */
    override val arguments: Bundle get() = Bundle().apply {
        when {
            // Parcelable is tried before Serializable. If SubmissionUI is neither, building the
            // bundle throws.
            Parcelable::class.java.isAssignableFrom(SubmissionUI::class.java) -> {
                putParcelable("submission", submission as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(SubmissionUI::class.java) -> {
                putSerializable("submission", submission as Serializable)
            }
            else -> throw UnsupportedOperationException(
                SubmissionUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        putString("assignmentDueDate", assignmentDueDate)
    }

    /**
     * The text names the action, not the class.
     */
    override fun toString(): String =
        "ViewSubmissionHistory(submission=" + submission + ", assignmentDueDate=" + assignmentDueDate + ")"
}
