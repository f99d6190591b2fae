/*
 * Success result of a thread lookup, where the thread may be null.
 */
package app.chat2

import app.chat.models.ChatThread

data class ChatThreadSuccessResult(
    val data: ChatThread?
) : FindChatThreadResult {
    override fun toString(): String = "Success(data=$data)"
}
