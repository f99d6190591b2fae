package app.socket

import com.branelor.api.provider.socket.SocketAbortedException
import com.branelor.api.provider.socket.models.Message
import com.branelor.api.provider.socket.models.SocketUpdate
import com.branelor.api.provider.socket.models.State
import common.isPrimaryIndex
import common.isSecondaryIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import messaging.MessageType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class WebSocketSession(
    val scope: CoroutineScope,
    private val commands: List<String>,
    private val client: OkHttpClient,
    private val url: String,
) : WebSocketListener() {
    /**
     * Buffered to 10 updates, so a send of an UPDATE suspends its coroutine while the buffer is
     * full.
     */
    val outgoing = Channel<SocketUpdate>(10)
    val state = MutableStateFlow(State.CONNECTING)
    val lastMessage = MutableStateFlow<Message?>(null)

    /**
     * The connection opens as soon as the session is built, with this object as its listener; the
     * RECONNECT monitor may later replace it with a fresh socket.
     */
    var socket = client.newWebSocket(Request.Builder().url(url).build(), this)
    var monitorJob: Job? = null

    override fun onMessage(webSocket: WebSocket, text: String) {
        scope.launch { dispatchMessage(webSocket, text) }
    }

    /**
     * Binary frames are decoded as UTF-8 and then handled exactly like text frames.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        scope.launch { dispatchMessage(webSocket, bytes.utf8()) }
    }

    private suspend fun dispatchMessage(webSocket: WebSocket, text: String) {
        // A parse that returns null gives a null type, which falls through to the else branch and
        // is ignored.
        val message = Message.parse(text)
        when (message?.type) {
            // The update is forwarded only while the channel still accepts sends.
            MessageType.UPDATE -> outgoing.takeUnless { it.isClosedForSend }?.send(SocketUpdate(message))

            // For a URL without "query", commands at primary indexes are sent, and commands at
            // secondary indexes are sent for any URL; the list returned by mapIndexed is
            // discarded.
            MessageType.COMMANDS -> commands.mapIndexed { index, command ->
                if (!url.contains("query") && isPrimaryIndex(index)) {
                    webSocket.send(command)
                } else if (isSecondaryIndex(index)) {
                    webSocket.send(command)
                } else {
                    Unit
                }
            }

            MessageType.RECONNECT -> {
                monitorJob = scope.launch {
                    var lastSeen: Message? = null
                    // Polls every 3 seconds while the state is OPEN. For example, if the body is
                    // "A" at one check, lastSeen becomes "A", and if it is still "A" three seconds
                    // later the abort is reported and the socket is replaced.
                    while (state.value == State.OPEN) {
                        val current = lastMessage.value
                        if (current != null) {
                            // Same body as on the previous check: report the abort and reconnect
                            if (lastSeen?.body == current.body) {
                                outgoing.send(SocketUpdate(throwable = SocketAbortedException()))
                                webSocket.close(1000, "Connection closed")
                                // The new socket keeps this session as its listener, so its events
                                // reach the same flows and channel.
                                socket = client.newWebSocket(Request.Builder().url(url).build(), this@WebSocketSession)
                            } else {
                                lastSeen = current
                            }
                        }
                        delay(3000)
                    }
                }
            }

            MessageType.LAST_MESSAGE -> {
                // This is the value the RECONNECT monitor compares between checks.
                lastMessage.emit(message)
            }

            else -> Unit
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        scope.launch { closeClient(webSocket) }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // The state moves to CLOSING before the base listener handles the event.
        scope.launch { state.emit(State.CLOSING) }
        super.onClosing(webSocket, code, reason)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        scope.launch { reportFailure(t) }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        scope.launch { state.emit(State.OPEN) }
        super.onOpen(webSocket, response)

        // For a "query" URL only the first command is sent on open, and first() throws if commands
        // is empty.
        if (url.contains("query")) {
            webSocket.send(commands.first())
        }
    }
}
