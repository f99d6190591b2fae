/*
 * Opens a WebSocket to the url as soon as it is constructed and turns OkHttp's callbacks into
 * coroutine state. stateFlow tracks OPEN, CLOSING and CLOSED, updates and failures go to
 * outgoingChannel, and last-message messages go to messageFlow. Received frames and the commands
 * it sends are reported to the Stetho inspector under one request id. A RECONNECT message starts a
 * loop that reopens the socket when the last message stops changing.
 */
package app.socket

import logging.Logger
import messaging.MessageType
import com.branelor.api.provider.socket.SocketAbortedException
import com.branelor.api.provider.socket.models.Message
import com.branelor.api.provider.socket.models.SocketUpdate
import com.branelor.api.provider.socket.models.State
import com.facebook.stetho.inspector.network.NetworkEventReporter
import com.facebook.stetho.inspector.network.NetworkEventReporterImpl
import com.facebook.stetho.inspector.network.SimpleBinaryInspectorWebSocketFrame
import com.facebook.stetho.inspector.network.SimpleTextInspectorWebSocketFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class SocketListener(
    val scope: CoroutineScope,
    private val commands: List<String>,
    private val socketOkHttpClient: OkHttpClient,
    private val url: String
) : WebSocketListener() {

    /**
     * Stetho's shared reporter; every event of this socket is tagged with requestId.
     */
    val reporter: NetworkEventReporter = NetworkEventReporterImpl.get()

    /**
     * Drawn once per listener, so a socket reopened by the observer loop reports under the same
     * id.
     */
    val requestId: String = reporter.nextRequestId()

    // Emits update
    val outgoingChannel = Channel<SocketUpdate>(
        capacity =
            10
    )

    // State Flow
    val stateFlow = MutableStateFlow(State.CONNECTING)

    // Using to observe last message
    val messageFlow: MutableStateFlow<Message?> = MutableStateFlow(null)

    /**
     * Built after reporter and requestId, because the callbacks use both.
     * The channel and the flows come first too: the callbacks use them as well, and may run on
     * OkHttp's thread before the rest of the constructor.
     */
    var webSocket: WebSocket? = socketOkHttpClient.newWebSocket(buildRequest(), this)

    private var reconnectJob: Job? = null

    /**
     * The callbacks do not suspend, so state emissions are launched on scope rather than awaited.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {

        scope.launch { stateFlow.emit(State.OPEN) }

        reporter.webSocketCreated(
            requestId,
            webSocket.request().url.toString()
        )
    }

    /**
     * Binary frames are reported as bytes but then handled as UTF-8 text, the same way as text
     * frames.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        reporter.webSocketFrameReceived(
            SimpleBinaryInspectorWebSocketFrame(
                requestId,
                bytes.toByteArray()
            )
        )
        scope.launch { processIncoming(webSocket, bytes.utf8()) }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        reporter.webSocketFrameReceived(
            SimpleTextInspectorWebSocketFrame(
                requestId,
                text
            )
        )
        scope.launch { processIncoming(webSocket, text) }
    }

    /**
     * Marks the state CLOSED and stops the observer loop. While outgoingChannel accepts sends, it
     * also posts an abort update, clears messageFlow and closes the socket with code 1000.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {

        reporter.webSocketClosed(requestId)

        scope.launch {

            // Look at closeClient
            scope.launch {
                stateFlow.emit(State.CLOSED)
            }.apply {
                // apply acts on the launched Job, so reconnectJob is cancelled without waiting for
                // the CLOSED emission.
                reconnectJob?.cancel()
            }

            if (!outgoingChannel.isClosedForSend) {
                outgoingChannel.send(
                    SocketUpdate(
                        null, null, SocketAbortedException()
                    )
                )
                messageFlow.emit(null)
                (webSocket).close(
                    1000, null
                )
            }
        }
    }

    /**
     * The inspector is told of the close here already, and again in onClosed.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {

        reporter.webSocketClosed(requestId)

        scope.launch { stateFlow.emit(State.CLOSING) }
    }

    /**
     * The failure reaches readers as an update that carries only the throwable. The send waits in
     * its own coroutine while all ten channel slots are full.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        reporter.webSocketFrameError(requestId, t.message)
        scope.launch { outgoingChannel.send(SocketUpdate(null, null, t)) }
    }

    private suspend fun processIncoming(webSocket: WebSocket, text: String) {

        Logger.debug(text)

        val message = Message.parse(text)

        when (message?.type) {
            // UPDATE messages are queued for readers unless the channel is closed for receiving.
            // Other types, and text that fails to parse, fall to the empty branch.
            MessageType.UPDATE -> if (!outgoingChannel.isClosedForReceive) outgoingChannel.send(SocketUpdate(message))

            // Answers by sending every configured command in list order, reporting each one to the
            // inspector before it is sent.
            MessageType.COMMANDS -> {
                for (command in commands) {
                    reporter.webSocketFrameSent(
                        SimpleTextInspectorWebSocketFrame(requestId, command)
                    )
                    (webSocket).send(command)
                }
            }

            // Each RECONNECT launches a further loop and replaces reconnectJob with it.
            MessageType.RECONNECT -> startMessageObserver(webSocket)

            MessageType.LAST_MESSAGE -> messageFlow.emit(message)

            else -> {}
        }
    }


    /**
     * Polls every three seconds while stateFlow is OPEN. A null value is skipped, and a changed
     * body is remembered for the next check.
     */
    private fun startMessageObserver(webSocket: WebSocket) {
        reconnectJob = scope.launch {

            // Tracking last message
            var lastMessage: Message? = null

            while (stateFlow.value == State.OPEN) {
                val message = messageFlow.value
                if (message != null) {
                    // Example: body A is seen on one check and body A again three seconds later.
                    // The two match, so an abort update is posted, the old socket is closed and a
                    // new one is opened with this listener.
                    if (lastMessage?.body == message.body) {
                        outgoingChannel.send(
                            SocketUpdate(
                                null, null, SocketAbortedException()
                            )
                        )
                        (webSocket).close(1000, "Connection closed")
                        // Create new socket
                        this@SocketListener.webSocket = socketOkHttpClient.newWebSocket(buildRequest(), this@SocketListener)

                    } else {
                        lastMessage = message
                    }
                }
                // Wait three seconds before checking again
                delay(3000L)
            }
        }
    }

    // Replacing http with ws and appending query when the url has no graphql
    private fun buildRequest(): Request {
        // Every "http" in the url is replaced, so https becomes wss and http becomes ws.
        var url = url.replace("http", "ws")
        // "query" is appended with no slash added, so a url ending in / gets /query at its end.
        url = if (!url.contains("graphql")) "${url}query" else url
        return Request.Builder().apply { url(url) }.build()
    }

}
