/*
 * Holds the chat repository and the dispatchers provider for continuation objects, which do the
 * per-call work. The three-argument invoke finds a thread, and the two-argument invoke creates
 * one.
 */
package app.chat2

import app.audio.DispatchersProvider
import app.chat.ChatRepository

class ChatThreadUseCaseImpl(
    messagesThreadRepository: ChatRepository,
    dispatchersProvider: DispatchersProvider
) : FindChatThreadUseCase {
    /**
     * Public because both continuations read it to call the repository.
     */
    val threadRepository: ChatRepository = messagesThreadRepository
    val dispatchersProvider: DispatchersProvider = dispatchersProvider

    override suspend fun invoke(classId: String, chatId: String, memberIds: List<String?>): FindChatThreadResult =
        FindChatThreadContinuation(this, classId, chatId, memberIds).find()

    /**
     * Creates the class's thread with these members.
     */
    suspend operator fun invoke(chatId: String, userIds: List<String>): RemoteResult<String> =
        ChatThreadLoadContinuation(this, chatId, userIds).load()
}
