/*
 * Holds a teacher's id, first and last name, avatar URL and linked user id.
 */
package app.assessments.domain

data class Teacher(
    val id: String,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String,
    val userId: String,
)
