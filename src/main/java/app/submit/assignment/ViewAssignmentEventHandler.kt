/*
 * Flow collector for the view assignment fragment. Kind 0 turns each emitted message id into a
 * one-time AssignmentMessageThreadWorker request, enqueues it and observes its WorkInfo through a
 * kind 0 ViewAssignmentObserver, which reacts to failure or success. Any other kind treats values
 * as results: it shows a snackbar for a submit success or for a sent message, and navigates up
 * after a sent message.
 */
package app.submit.assignment

import androidx.navigation.fragment.findNavController
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import app.forms.observers.FunctionObserverAdapter
import app.core.common.showSnackbarRes
import com.branelor.palmsc.R
import com.branelor.submit.assignment.ViewAssignmentFragment
import com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker
import kotlinx.coroutines.flow.FlowCollector

// Collector shared by the fragment's flows; kind picks the behaviour.
class ViewAssignmentEventHandler(
    private val fragment: ViewAssignmentFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Runs the message thread worker for the emitted message id and watches its result
                val id = value as String?
                val uniqueLoadRequestBuilder = OneTimeWorkRequest.Builder(AssignmentMessageThreadWorker::class.java)
                // The id goes into the worker's input data under the message_id key.
                val workDataOf = Data.Builder().putString("message_id", id).build()
                val build = uniqueLoadRequestBuilder.setInputData(workDataOf).build()
                // The same argsLazy value enqueues the request and is then asked for that
                // request's WorkInfo by its id.
                fragment.argsLazy.value.enqueue(build)
                // Observation is bound to the view lifecycle owner, so it ends when the fragment's
                // view is destroyed.
                fragment.argsLazy.value.getWorkInfoByIdLiveData(build.id).observe(
                    fragment.getViewLifecycleOwner(),
                    FunctionObserverAdapter(
                        21,
                        ViewAssignmentObserver(
                            fragment,
                            0,
                        ),
                    ),
                )
            }

            else -> {
                val result = value
                // Values that are neither result type are ignored.
                when (result) {
                    is SubmitSuccessResult -> {
                        fragment.requireBinding().root.showSnackbarRes(R.string.submit_assignment_success)
                    }
                    is MessageSentResult -> {
                        fragment.requireBinding().root.showSnackbarRes(R.string.message_sent)
                        fragment.findNavController().navigateUp()
                    }
                }
            }
        }
    }
}
