/*
 * Zero-argument action for the view assignment fragment. Kind 0 starts the view model's attachment
 * upload, navigates up and returns Unit. Any other kind returns the WorkManager instance for the
 * fragment's context.
 */
package app.submit.assignment

import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.branelor.submit.assignment.ViewAssignmentFragment

class ViewAssignmentBackAction(
    private val fragment: ViewAssignmentFragment,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                fragment.viewModel.uploadAttachments()
                fragment.findNavController().navigateUp()
                return Unit
            }
            else -> {
                return WorkManager.getInstance(fragment.requireContext()
                )
            }
        }
    }
}
