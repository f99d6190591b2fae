package app.chat.actions

/**
 * Event asking for the message with this id to be deleted.
 */
class MessageDeleteEvent(val messageId: String) : BaseEvent()
