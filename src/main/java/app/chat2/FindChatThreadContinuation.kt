package app.chat2

class FindChatThreadContinuation(
    private val useCase: ChatThreadUseCaseImpl,
    private val chatId: String,
    private val threadId: String,
    private val userIds: List<String?>
) {

    suspend fun find(): FindChatThreadResult {
        return when (
            val result = useCase.threadRepository.fetchChatThread(
                chatId = chatId,
                userIds = userIds,
                threadId = threadId
            )
        ) {
            is SuccessState -> ChatThreadSuccessResult(result.data)
            is ErrorState -> when (result.errorCode) {
                // Error code 5 is reported as still loading rather than as a failure.
                5 -> LoadingState
                else -> FailureState(errorCode = result.errorCode)
            }
            else -> throw IllegalStateException("Illegal state for FindChatThreadUseCase")
        }
    }
}
