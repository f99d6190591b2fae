package chatui

/** Maps thread members for the message details screen: a participant type to its label. */
class ThreadUiMapper {
    fun participantTypeToStringRes(participantType: String): Int =
        app.chat.actions.participantTypeToStringRes(participantType)
}
