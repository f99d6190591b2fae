package app.submit.assignment

import app.chat.models.Association
import app.chat.models.ResourceType
import app.chat2.ChatThreadSuccess
import app.classes.ClassItemUI
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Posts a private comment: the text goes to the assignment's thread, whose id the view model keeps
 * in messageText once it has subscribed to it. The first comment opens that thread with the
 * assignment's teacher in the class.
 */
class SubmitAssignmentCoroutine(
    private val viewModel: SubmitAssignmentViewModel,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val assignment = viewModel.assignmentState.value
        if (viewModel.messageText.value.isEmpty()) {
            val classId = (viewModel.classesRepository.classState.value.data as ClassItemUI).id
            val created = viewModel.createChatThreadUseCase(classId, listOf(assignment.teacher.userId))
            if (created is ChatThreadSuccess) viewModel.sendChatMessage(created.data.id)
        }
        viewModel.sendMessageUseCase(
            viewModel.messageText.value,
            message,
            association = Association(assignment.id, assignment.title, ResourceType.RESOURCE_TYPE_ASSIGNMENT)
        )
    }
}
