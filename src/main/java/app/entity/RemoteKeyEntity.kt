package app.entity

/**
 * Page tokens of a thread's message list, kept between loads.
 */
data class RemoteKeyEntity(
    val threadId: String?,
    val nextKey: String?,
    val previousKey: String?
)
