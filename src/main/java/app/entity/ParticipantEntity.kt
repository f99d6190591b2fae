/*
 * Immutable participant record in which every field, including type and wards, is a plain string.
 */
package app.entity

data class ParticipantEntity(
    val userId: String,
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String,
    val type: String,
    val wards: String,
)
