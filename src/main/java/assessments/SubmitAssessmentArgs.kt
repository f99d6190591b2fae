package assessments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the screen that takes an assessment.
 */
data class SubmitAssessmentArgs(val assessmentId: String, val title: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("assessmentId", assessmentId)
        putString("title", title)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubmitAssessmentArgs {
            bundle.setClassLoader(SubmitAssessmentArgs::class.java.classLoader)
            val assessmentId = bundle.getString("assessmentId")
                ?: throw IllegalArgumentException("Argument \"assessmentId\" is missing and does not have an android:defaultValue")
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing and does not have an android:defaultValue")
            return SubmitAssessmentArgs(assessmentId, title)
        }
    }
}
