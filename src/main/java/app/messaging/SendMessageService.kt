package app.messaging

/** Sends a chat message from the current user to a thread, as the behaviour note sender names it. */
typealias SendMessageService = messaging.SendMessageUseCase
