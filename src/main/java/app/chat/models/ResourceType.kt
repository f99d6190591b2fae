package app.chat.models

/**
 * What a message is associated with: nothing, an assignment, or a behaviour (PBIS) note.
 */
enum class ResourceType {
    RESOURCE_TYPE_UNSPECIFIED,
    RESOURCE_TYPE_ASSIGNMENT,
    RESOURCE_TYPE_PBIS
}
