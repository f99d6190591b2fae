package app.streams.model

/**
 * The stream tabs: every post, announcements only, classwork only. The order is read by ordinal.
 */
enum class StreamListType {
    ALL_POSTS, ANNOUNCEMENTS, CLASSWORK
}
