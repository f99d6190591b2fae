package app.chat2

import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.CoroutineScope
import messaging.SendMessageUseCase

/**
 * The step after a new message is built: its files are already uploaded and listed in the message,
 * so the message is stored and sent.
 */
class UploadResultContinuation(
    private val dependencies: SendMessageUseCase,
    private val message: Message,
    private val isNew: Boolean
) {
    suspend fun invoke(scope: CoroutineScope): Any = MessageSendCoroutine(dependencies, message, isNew).invoke()
}
