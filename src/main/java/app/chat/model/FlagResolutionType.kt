package app.chat.model

/**
 * How a message flag was resolved.
 */
enum class FlagResolutionType {
    RESOLUTION_TYPE_UNSPECIFIED,
    RESOLUTION_TYPE_REMOVED,
    RESOLUTION_TYPE_KEPT
}
