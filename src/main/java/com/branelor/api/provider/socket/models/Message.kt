package com.branelor.api.provider.socket.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import messaging.MessageType

/**
 * A web-socket frame: its type and, for an update, the event body (a JSON text).
 */
data class Message(
    @SerializedName("type") val type: MessageType? = null,
    @SerializedName("body") val body: String? = null
) {
    companion object {
        private val gson = Gson()

        /**
         * Null when the text is not such a frame.
         */
        fun parse(text: String): Message? = try {
            gson.fromJson(text, Message::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
