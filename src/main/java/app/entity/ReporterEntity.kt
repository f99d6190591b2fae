/*
 * Immutable reporter record that links its own id and friendly id to a user id.
 */
package app.entity

data class ReporterEntity(
    val id: String,
    val firstName: String,
    val lastName: String,
    val friendlyId: String,
    val userId: String,
)
