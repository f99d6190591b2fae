package h7

import app.chat.ChatRepository
import app.chat.actions.MessageMapper

/** The chat repository with the message mapper, as the view-model component builds it. */
class ChatInteractor(
    val repository: ChatRepository,
    val mapper: MessageMapper,
)
