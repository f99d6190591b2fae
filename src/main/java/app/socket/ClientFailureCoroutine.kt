/*
 * Wraps a failure in a socket update and sends it to outgoing's readers.
 */
package app.socket

import com.branelor.api.provider.socket.models.SocketUpdate

suspend fun WebSocketSession.reportFailure(failure: Throwable) {
    outgoing.send(SocketUpdate(null, null, failure))
}
