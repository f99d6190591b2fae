/*
 * Profile of the signed-in user. Every field defaults empty, and entityType decides guardian
 * status.
 */
package app.rooms.model

import app.model2.NotificationService

data class RoomsUser(
    val userId: String = "",
    val personId: String = "",
    val districtId: String = "",
    val clientId: String = "",
    val initials: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val fullName: String = "",
    val email: String = "",
    val avatarUrl: String = "",
    val entityType: String = "",
    val updatedAt: String = "",
    val archivedAt: String = "",
    val timeZone: String = "",
    val notificationPreferences: List<NotificationService> = listOf(),
) {
    /**
     * Exact, case-sensitive match against entityType.
     */
    fun isGuardian() = entityType == "guardian"
}
