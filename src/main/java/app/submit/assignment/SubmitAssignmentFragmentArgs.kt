/*
 * Holds the submit fragment's assignmentId navigation argument and rebuilds it from a Bundle. Two
 * instances are equal, and hash alike, exactly when their ids are equal.
 */
package app.submit.assignment

import android.os.Bundle
import androidx.navigation.NavArgs

class SubmitAssignmentFragmentArgs(val assignmentId:String) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitAssignmentFragmentArgs) return false

        if (assignmentId != other.assignmentId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = assignmentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubmitAssignmentFragmentArgs(assignmentId=${assignmentId})"
    }



    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubmitAssignmentFragmentArgs {
            // The class loader is set before reading, so anything unparcelled from the bundle
            // loads with this app's class loader.
            bundle.setClassLoader(SubmitAssignmentFragmentArgs::class.java.classLoader)
            val __assignmentId : String?
            if (bundle.containsKey("assignmentId")) {
                 __assignmentId = bundle.getString("assignmentId")
                if (__assignmentId == null) {
                    throw IllegalArgumentException("Argument \"assignmentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assignmentId\" is missing and does not have an android:defaultValue")
            }
            return SubmitAssignmentFragmentArgs(__assignmentId)
        }
    }
}
