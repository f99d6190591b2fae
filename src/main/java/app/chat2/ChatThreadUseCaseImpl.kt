package app.chat2

import app.audio.DispatchersProvider
import app.chat.ChatRepository

class ChatThreadUseCaseImpl(
    messagesThreadRepository: ChatRepository,
    dispatchersProvider: DispatchersProvider
) : FindChatThreadUseCase {
    /**
     * Exposed so continuations can reach the repository and dispatchers directly.
     */
    val threadRepository: ChatRepository = messagesThreadRepository
    val dispatchersProvider: DispatchersProvider = dispatchersProvider
}
