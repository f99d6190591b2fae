/*
 * Sends text commands over a SocketListener's socket. Each command is logged and reported to the
 * Stetho inspector as a sent frame under the listener's request id.
 */
package app.socket

import logging.Logger
import com.facebook.stetho.inspector.network.SimpleTextInspectorWebSocketFrame

class SessionCommandSender(webSocketListener: SocketListener) {
    var socket: SocketListener? = webSocketListener
    var counter = 1
    val commandChannel = webSocketListener.outgoingChannel

    fun sendCommand(messageCommand: String) {
        Logger.debug(messageCommand)

        // Setting socket to null stops both sending and reporting.
        socket?.let { listener ->
            listener.webSocket?.send(messageCommand)

            val frame = SimpleTextInspectorWebSocketFrame(listener.requestId, messageCommand)

            listener.reporter.webSocketFrameSent(frame)
        }
    }
}
