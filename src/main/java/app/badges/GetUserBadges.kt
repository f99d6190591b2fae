/*
 * Carries the getUserBadges response for one user and client; badges stays untyped.
 */
package app.badges

data class GetUserBadges(
    val badges: Any?,
    val class_id: String?,
    val client_id: String,
    val total_badges: Int?,
    val user_id: String,
)
