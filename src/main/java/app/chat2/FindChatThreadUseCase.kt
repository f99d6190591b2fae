package app.chat2

/**
 * Finds the class's thread between the user and the given members.
 */
interface FindChatThreadUseCase {
    suspend operator fun invoke(classId: String, chatId: String, memberIds: List<String?>): FindChatThreadResult
}
