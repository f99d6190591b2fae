package app.chat.actions


/**
 * Carries the message text to send as a thread action.
 */
data class SendMessage(val message: String) : MessagesThreadActions()
