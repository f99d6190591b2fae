/*
 * Creates a chat thread through the repository and turns the outcome into a RemoteResult. Success
 * gives ChatThreadSuccess, and an error gives FailureResult with its code. Any other state gives
 * FailureResult(0).
 */
package app.chat2

import app.prefs.ErrorState
import app.prefs.SuccessState

class ChatThreadLoadContinuation(
    private val dependencies: ChatThreadUseCaseImpl,
    private val chatId: String,
    private val userIds: List<String>
) {

    suspend fun load(): RemoteResult<String> {
        return when (
            val result = dependencies.threadRepository.createChatThread(
                classId = chatId,
                userIds = userIds
            )
        ) {
            is SuccessState -> {
                // A success without a body counts as failure code 0. Participants are stored
                // before the success result is returned.
                result.data?.let { body ->
                    dependencies.threadRepository.storeParticipants(body.participants)
                    ChatThreadSuccess(body)
                } ?: FailureResult(0)
            }
            is ErrorState -> {
                result.data?.let {
                    FailureResult(result.errorCode)
                } ?: FailureResult(result.errorCode)
            }
            else -> FailureResult(0)
        }
    }
}
