/*
 * Builds a command sender over a new session made from the caller's scope and command list plus
 * the stored client and url.
 */
package app.socket

import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

class CommandSocketFactory(val url: String, val socketOkHttpClient: OkHttpClient) {
    fun createCommandSender(scope: CoroutineScope, commands: List<String>): ClientCommandSender {
        return ClientCommandSender(WebSocketSession(scope, commands, socketOkHttpClient, url))
    }
}
