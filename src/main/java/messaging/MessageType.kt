package messaging

import com.google.gson.annotations.SerializedName

/**
 * Types of the chat socket's frames: the server asks for the client's commands, acknowledges them
 * (the client then watches the keep-alive frames and reconnects when they stop), sends a keep-alive,
 * or sends an update.
 */
enum class MessageType {
    @SerializedName("commands") COMMANDS,
    @SerializedName("reconnect") RECONNECT,
    @SerializedName("last_message") LAST_MESSAGE,
    @SerializedName("update") UPDATE
}
