package app.streams.model

/**
 * The author line of a stream post.
 */
data class PostedByUi(
    val postedByName: String,
    val postedByProfilePhotoUrl: String
) {
    val name: String get() = postedByName
    val avatarUrl: String get() = postedByProfilePhotoUrl
}
