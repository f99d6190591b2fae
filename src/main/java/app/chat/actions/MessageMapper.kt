package app.chat.actions

/** Maps chat messages for the chat interactor; it holds no state. */
class MessageMapper
