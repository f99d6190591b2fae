package app.core

import app.socket.SessionCommandSender
import app.socket.SocketListener
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * Opens the badges socket next to the GraphQL endpoint [url]: the same host, with the real-time
 * host name where the endpoint has one (see ConfigHolder.createRealtimeClient).
 */
class BadgesWebSocketFactory(url: String, private val okHttpClient: OkHttpClient) {

    val url: String? = url.replace("https", "wss").replace("appsync-api", "appsync-realtime-api")

    fun create(scope: CoroutineScope): SessionCommandSender =
        SessionCommandSender(SocketListener(scope, emptyList(), okHttpClient, url.orEmpty()))
}
