package app.entity

/**
 * A message's association as stored in the message row (columns association_id, title,
 * association_type).
 */
data class Association(
    val id: String?,
    val title: String?,
    val type: String?
)
