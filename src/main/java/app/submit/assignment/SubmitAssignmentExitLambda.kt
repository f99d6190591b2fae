/*
 * Gives the submit fragment two no-argument callbacks, chosen by branch. Branch 0 starts the
 * attachment upload, then navigates up and returns Unit. Any other branch returns the WorkManager
 * for the fragment's context, which throws if the fragment is not attached.
 */
package app.submit.assignment

import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.branelor.submit.assignment.SubmitAssignmentFragment

// Branch 0 confirms leaving the screen; other branches supply the WorkManager instance.
class SubmitAssignmentExitLambda(val submitFragment: SubmitAssignmentFragment, val branch: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (branch) {
            0 -> {
                submitFragment.viewModel.uploadAttachments()
                submitFragment.findNavController().navigateUp()
                Unit
            }
            else -> {
                val workManager = WorkManager.getInstance(submitFragment.requireContext())
                workManager
            }
        }
    }
}
