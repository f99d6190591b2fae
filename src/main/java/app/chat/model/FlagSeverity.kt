package app.chat.model

/**
 * State of a message flag.
 */
enum class FlagSeverity {
    MESSAGE_FLAG_STATUS_UNSPECIFIED,
    MESSAGE_FLAG_STATUS_OPEN,
    MESSAGE_FLAG_STATUS_RESOLVED
}
