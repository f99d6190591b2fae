/*
 * Navigation action to the graded assessment screen. Each read of arguments builds a new Bundle
 * under the same five keys that GradedAssessmentFragmentArgs.fromBundle requires.
 */
package app.assessments.results

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.palmsc.R

data class ViewGradedAssessment(
    val assessmentId: String,
    val title: String,
    val points: String,
    val maxPoints: String,
    val questionCount: String,
) : NavDirections {
    override val actionId: Int = R.id.viewGradedAssessment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("assessmentId", assessmentId)
            putString("title", title)
            putString("points", points)
            putString("maxPoints", maxPoints)
            putString("questionCount", questionCount)
        }
}
