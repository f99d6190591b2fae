/*
 * Reads the five string arguments of the graded assessment screen back out of a navigation Bundle
 * into one typed value. fromBundle checks the keys in a fixed order, and the first one that is
 * absent or null throws IllegalArgumentException, so no partial object is built. The key names
 * must match the ones ViewGradedAssessment.arguments writes. Points, maxPoints and questionCount
 * stay strings; nothing here parses them.
 */
package app.assessments.results

import android.os.Bundle
import androidx.navigation.NavArgs

data class GradedAssessmentFragmentArgs(
    val assessmentId: String,
    val title: String,
    val points: String,
    val maxPoints: String,
    val questionCount: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GradedAssessmentFragmentArgs {
            // The class loader is set before any read so that the bundle can unparcel its contents
            // with this app's classes.
            bundle.setClassLoader(GradedAssessmentFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("assessmentId")) {
                throw IllegalArgumentException("Required argument \"assessmentId\" is missing and does not have an android:defaultValue")
            }
            // containsKey alone passes a key stored with a null value, so getString's result is
            // checked again; putString("assessmentId", null) clears the first check and fails
            // here.
            val assessmentId = bundle.getString("assessmentId")
                ?: throw IllegalArgumentException("Argument \"assessmentId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("points")) {
                throw IllegalArgumentException("Required argument \"points\" is missing and does not have an android:defaultValue")
            }
            val points = bundle.getString("points")
                ?: throw IllegalArgumentException("Argument \"points\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("maxPoints")) {
                throw IllegalArgumentException("Required argument \"maxPoints\" is missing and does not have an android:defaultValue")
            }
            val maxPoints = bundle.getString("maxPoints")
                ?: throw IllegalArgumentException("Argument \"maxPoints\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("questionCount")) {
                throw IllegalArgumentException("Required argument \"questionCount\" is missing and does not have an android:defaultValue")
            }
            val questionCount = bundle.getString("questionCount")
                ?: throw IllegalArgumentException("Argument \"questionCount\" is marked as non-null but was passed a null value.")
            // Reached only when all five keys are present and non-null.
            return GradedAssessmentFragmentArgs(
                assessmentId = assessmentId,
                title = title,
                points = points,
                maxPoints = maxPoints,
                questionCount = questionCount,
            )
        }
    }
}
