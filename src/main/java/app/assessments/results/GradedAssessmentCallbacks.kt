/*
 * Turns one fragment reaction into a function object: the action code fixed at construction
 * decides what invoke does, and value is ignored for going back.
 */
package app.assessments.results

import app.assessments.items.ResultListItem
import app.core.common.showSnackbar
import app.chat.actions.showSnackbar
import com.branelor.rooms.assessments.gradedview.GradedAssessmentFragment

// One handler for the fragment's callbacks; action picks back press, message or list update.
class GradedAssessmentCallbacks(
    private val fragment: GradedAssessmentFragment,
    private val action: Int
) : (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (action) {
            0 -> fragment.requireActivity().onBackPressed()
            // Here value must be a String, and in the else branch a List of ResultListItem; any
            // other type fails at the cast.
            1 -> fragment.requireBinding().root.showSnackbar(value as String, true, 12)
            else -> fragment.adapter.submitList(value as List<ResultListItem>)
        }
    }
}
