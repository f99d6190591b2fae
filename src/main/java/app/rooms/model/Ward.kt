/*
 * Identity and contact fields of a ward, all defaulting empty.
 */
package app.rooms.model

data class Ward(
    val userId: String = "",
    val personId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val avatarUrl: String = "",
)
