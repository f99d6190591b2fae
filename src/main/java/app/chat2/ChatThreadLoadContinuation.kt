package app.chat2

import app.chat.ChatRepository
import com.google.android.gms.internal.measurement.m3_2

class ChatThreadLoadContinuation(
    private val dependencies: m3_2,
    private val chatId: String,
    private val userIds: List<String>
) {

    /**
     * A success with no body and any unknown result both map to FailureResult(0).
     */
    suspend fun load(): RemoteResult<String> {
        return when (
            val result = (dependencies.D as ChatRepository).createChatThread(
                chatId = chatId,
                userIds = userIds
            )
        ) {
            is SuccessState -> {
                // Participants are stored before the success is returned, so they are saved only
                // when a body is present.
                result.data?.let { body ->
                    (dependencies.D as ChatRepository).storeParticipants(body.participants)
                    ChatThreadSuccess(body)
                } ?: FailureResult(0)
            }
            is ErrorState -> {
                result.data?.let {
                    // Both branches give the same error code, with or without data.
                    FailureResult(result.errorCode)
                } ?: FailureResult(result.errorCode)
            }
            else -> FailureResult(0)
        }
    }
}
