/*
 * Success result of thread creation, wrapping the created ChatThread.
 */
package app.chat2

import app.chat.models.ChatThread

data class ChatThreadSuccess(
    val data: ChatThread
) : RemoteResult<String> {
    override fun toString(): String = "Success(data=$data)"
}
