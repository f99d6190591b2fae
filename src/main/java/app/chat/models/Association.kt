/*
 * Links a resource by id and title, with the type left unspecified by default.
 */
package app.chat.models

data class Association(
    val id: String = "",
    val title: String = "",
    val type: ResourceType = ResourceType.RESOURCE_TYPE_UNSPECIFIED
)
