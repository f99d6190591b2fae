/*
 * Navigation arguments for the view assignment screen, holding one required assignment id read
 * back from a Bundle.
 */
package app.submit.assignment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ViewAssignmentFragmentArgs(
    val assignmentId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewAssignmentFragmentArgs {
            // The class loader is set before reading so the bundle can unpack its values.
            bundle.setClassLoader(ViewAssignmentFragmentArgs::class.java.classLoader)
            return when {
                bundle.containsKey("assignmentId") -> {
                    // A key that is present with a null string fails just as a missing key does,
                    // but with a different message.
                    ViewAssignmentFragmentArgs(
                        bundle.getString("assignmentId")
                            ?: throw IllegalArgumentException("Argument \"assignmentId\" is marked as non-null but was passed a null value.")
                    )
                }
                else -> throw IllegalArgumentException("Required argument \"assignmentId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
