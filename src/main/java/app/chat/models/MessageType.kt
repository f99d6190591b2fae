package app.chat.models

/**
 * Kind of a chat message: an ordinary message, a broadcast, or a date separator in the list.
 */
enum class MessageType {
    MESSAGE_TYPE_DEFAULT,
    MESSAGE_TYPE_BROADCAST,
    MESSAGE_TYPE_SEPARATOR
}
