package app.socket

import com.branelor.chat.provider.repository.remote.models.BodyDTO
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import okhttp3.WebSocket

/**
 * Sends commands through the session's socket, with no inspector reporting.
 */
class ClientCommandSender(webSocketListener: WebSocketSession) {
    private var session: WebSocketSession? = webSocketListener
    var counter = 1
    private val commandChannel = webSocketListener.outgoing

    /**
     * The session's socket; null once the sender was closed.
     */
    var webSocket: WebSocket?
        get() = session?.socket
        set(value) {
            if (value == null) session = null
        }

    /**
     * The bodies of the thread's update events as they arrive: a read receipt goes to
     * onReadReceipt, every other event is emitted. The flow ends when the session fails or is
     * closed, the failure going to onError.
     */
    fun messages(onReadReceipt: (String) -> Unit, onError: (Throwable?) -> Unit): Flow<String> = flow {
        for (update in commandChannel) {
            if (update.throwable != null) {
                onError(update.throwable)
                break
            }
            val body = update.body ?: continue
            val event = runCatching { Gson().fromJson(body, BodyDTO::class.java)?.event }.getOrNull()
            if (event == "read_receipt") onReadReceipt(body) else emit(body)
        }
    }

    fun sendCommand(messageCommand: String) {
        Logger.info("Create Socket Command: $messageCommand")

        // Does nothing when the session or its socket is null.
        session?.socket?.send(messageCommand)
    }
}
