/*
 * Shuts a session down from the client side: it marks the session CLOSED and cancels monitorJob.
 * If outgoing still accepts sends, it posts an abort update, clears lastMessage and closes the
 * socket with code 1000.
 */
package app.socket

import com.branelor.api.provider.socket.SocketAbortedException
import com.branelor.api.provider.socket.models.SocketUpdate
import com.branelor.api.provider.socket.models.State
import kotlinx.coroutines.launch
import okhttp3.WebSocket

suspend fun WebSocketSession.closeClient(webSocket: WebSocket) {
    scope.launch {
        state.emit(State.CLOSED)
    }.apply {
        monitorJob?.cancel()
    }

    if (!outgoing.isClosedForSend) {
        outgoing.send(
            SocketUpdate(
                null, null, SocketAbortedException()
            )
        )
        lastMessage.emit(null)
        (webSocket).close(1000, null)
    }
}
