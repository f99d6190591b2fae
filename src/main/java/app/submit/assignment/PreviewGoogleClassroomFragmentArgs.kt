package app.submit.assignment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.branelor.submit.assignment.AssignmentUI

/** The Google Classroom preview's argument: the assignment (PreviewGoogleClassroomArgs puts it in). */
data class PreviewGoogleClassroomFragmentArgs(val assignment: AssignmentUI) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewGoogleClassroomFragmentArgs {
            bundle.classLoader = PreviewGoogleClassroomFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val assignment = bundle.getParcelable<AssignmentUI>("assignment")
                ?: throw IllegalArgumentException("Required argument \"assignment\" is missing and does not have an android:defaultValue")
            return PreviewGoogleClassroomFragmentArgs(assignment)
        }
    }
}
