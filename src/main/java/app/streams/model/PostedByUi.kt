package app.streams.model

/**
 * The author line of a stream post.
 */
data class PostedByUi(
    val postedByName: String,
    val postedByProfilePhotoUrl: String
) {
    @JvmField val name: String = postedByName
    @JvmField val avatarUrl: String = postedByProfilePhotoUrl
}
