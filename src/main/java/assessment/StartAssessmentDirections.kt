package assessment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.palmsc.R

/**
 * Navigation action to the screen that takes an assessment; the keys must match what
 * SubmitAssessmentArgs.fromBundle reads.
 */
data class StartAssessmentDirections(val assessmentId: String, val title: String) : NavDirections {
    override val actionId: Int = R.id.startAssessment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("assessmentId", assessmentId)
            putString("title", title)
        }
}
