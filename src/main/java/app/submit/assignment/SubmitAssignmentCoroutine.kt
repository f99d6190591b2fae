package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Posts a private comment: the text goes to the assignment's thread, whose id the view model keeps
 * in messageText once it has subscribed to it.
 */
class SubmitAssignmentCoroutine(
    private val viewModel: SubmitAssignmentViewModel,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendMessageUseCase(viewModel.messageText.value, message)
    }
}
