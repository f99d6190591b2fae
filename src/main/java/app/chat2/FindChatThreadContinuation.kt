/*
 * Fetches a chat thread by class, user and participant ids and maps the repository state to a
 * FindChatThreadResult. Success wraps the possibly null thread, error code 5 becomes LoadingState,
 * and other codes become FailureState. Any other state throws IllegalStateException.
 */
package app.chat2

import app.prefs.ErrorState
import app.prefs.SuccessState

class FindChatThreadContinuation(
    private val useCase: ChatThreadUseCaseImpl,
    private val chatId: String,
    private val threadId: String,
    private val userIds: List<String?>
) {

    suspend fun find(): FindChatThreadResult {
        return when (
            val result = useCase.threadRepository.fetchChatThread(
                classId = chatId,
                userId = threadId,
                participantIds = userIds
            )
        ) {
            is SuccessState -> ChatThreadSuccessResult(result.data)
            is ErrorState -> when (result.errorCode) {
                5 -> LoadingState.instance
                else -> FailureState(result.errorCode)
            }
            else -> throw IllegalStateException("Illegal state for FindChatThreadUseCase")
        }
    }
}
