/*
 * Data record for a teacher; counts and timestamps are kept as strings rather than parsed values.
 */
package classinfo.model

data class Teacher(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String,
    val entityType: String,
    val classCount: String,
    val createdAt: String,
    val updatedAt: String,
    val archivedAt: String
)
