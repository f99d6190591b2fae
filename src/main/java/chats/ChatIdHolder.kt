package chats

/**
 * The id the server gave this device's push registration; -1 while none is known.
 */
data class ChatIdHolder(val id: Long)
