/*
 * Holds a note author's identity and avatar URL; every field has a default, so it builds with no
 * arguments.
 */
package app.pbis

data class PbisAuthor(
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = ""
)
