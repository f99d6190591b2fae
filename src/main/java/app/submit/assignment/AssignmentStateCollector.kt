package app.submit.assignment

import app.prefs.ErrorState
import app.prefs.LoadingState
import app.prefs.SuccessState
import com.branelor.palmsc.R
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a repository flow's states to the assignment view model; [kind] 0 is the assignment load,
 * any other kind the submission.
 */
class AssignmentStateCollector(
    private val viewModel: SubmitAssignmentViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> when (value) {
                is LoadingState<*> -> viewModel._isLoading.postValue(true)
                is SuccessState<*> -> {
                    viewModel._isLoading.postValue(false)
                    viewModel._assignmentRef.value = value.data as AssignmentUI
                }
                is ErrorState<*> -> viewModel._isLoading.postValue(false)
            }
            else -> when (value) {
                is LoadingState<*> -> viewModel._isSending.postValue(true)
                is SuccessState<*> -> {
                    viewModel._isSending.postValue(false)
                    viewModel._events.emit(SubmitSuccessResult)
                }
                is ErrorState<*> -> {
                    viewModel._isSending.postValue(false)
                    viewModel.setUploadProgress(R.string.submit_assignment_error)
                }
            }
        }
    }
}
