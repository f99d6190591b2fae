package com.branelor.api.provider.socket.models

/**
 * What a socket session hands on: an update frame, or the failure that ended it.
 */
data class SocketUpdate(
    val message: Message? = null,
    val body: String? = message?.body,
    val throwable: Throwable? = null
)
