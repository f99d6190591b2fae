/*
 * Acts as the collector for two of the submit fragment's flows: observeUiEvents passes branch 0
 * and loadEvents passes branch 1. Each value is cast to the type its branch expects. A flow paired
 * with the wrong branch fails with a ClassCastException.
 */
package app.submit.assignment

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import com.branelor.palmsc.R
import com.branelor.submit.assignment.SubmitAssignmentFragment
import com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker
import app.core.common.showSnackbarRes
import kotlinx.coroutines.flow.FlowCollector

// Branch 0 starts a message worker per emitted message id; other branches handle assignment events.
class AssignmentMessageCollector(val submitFragment: SubmitAssignmentFragment, val branch: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                val messageId = value as String?
                val workRequest = OneTimeWorkRequestBuilder<AssignmentMessageThreadWorker>().setInputData(
                    Data.Builder().putString("message_id", messageId).build()
                ).build()
                submitFragment.lazyAttachments.value.enqueue(workRequest)
                // The work info is observed by the request's id right after it is enqueued. The
                // observer is tied to the view lifecycle owner, so it stops when the fragment's
                // view is destroyed. Its FAILED and SUCCEEDED states are handled by
                // SubmitAssignmentLambda branch 3.
                submitFragment.lazyAttachments.value.getWorkInfoByIdLiveData(workRequest.id).observe(
                    submitFragment.viewLifecycleOwner,
                    Observer<WorkInfo>(SubmitAssignmentLambda(submitFragment, 3))
                )
            }
            else -> {
                val event = value as AssignmentEvent?
                if (event is SubmitSuccess) {
                    submitFragment.binding.root.showSnackbarRes(R.string.submit_assignment_success)
                    submitFragment.findNavController().navigateUp()
                } else if (event is MessageSent) {
                    submitFragment.binding.root.showSnackbarRes(R.string.message_sent)
                }
            }
        }
    }
}
