package app.socket

import logging.Logger

/**
 * Sends commands through the session's socket, with no inspector reporting.
 */
class ClientCommandSender(webSocketListener: WebSocketSession) {
    private var session: WebSocketSession? = webSocketListener
    private var counter = 1
    private val commandChannel = webSocketListener.outgoing

    fun sendCommand(messageCommand: String) {
        Logger.info("Create Socket Command: $messageCommand")

        // Does nothing when the session or its socket is null.
        session?.socket?.send(messageCommand)
    }
}
