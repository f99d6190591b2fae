package app.chat.actions

/**
 * Event carrying only the message id and its new text.
 */
class MessageEdited(val messageId: String, val content: String) : BaseEvent()
