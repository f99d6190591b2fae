package com.branelor.rooms.info.provider.repository.models

import androidx.annotation.Keep
import bp.b_2

@Keep
data class RoomsInfoDTO(
    @b_2(value = "archived_at", alternate = ["archivedAt"])
    val archivedAt: String?,
    @b_2(value = "avatar_url", alternate = ["avatarUrl"])
    val avatarUrl: String?,
    @b_2(value = "client_id", alternate = ["clientId"])
    val clientId: String?,
    @b_2(value = "created_at", alternate = ["createdAt"])
    val createdAt: String?,
    @b_2(value = "district_id", alternate = ["districtId"])
    val districtId: String?,
    @b_2("email")
    val email: String?,
    @b_2(value = "entity_type", alternate = ["entityType"])
    val entityType: String?,
    @b_2(value = "first_name", alternate = ["firstName"])
    val firstName: String?,
    @b_2(value = "last_name", alternate = ["lastName"])
    val lastName: String?,
    @b_2(value = "person_id", alternate = ["personId"])
    val personId: String?,
    @b_2(value = "updated_at", alternate = ["updatedAt"])
    val updatedAt: String?,
    @b_2(value = "user_id", alternate = ["userId"])
    val userId: String?,
    @b_2(value = "time_zone", alternate = ["timeZone"])
    val timeZone: String?,
    @b_2(
        value = "notification_preferences",
        alternate = ["notificationPreferences"]
    )
    val notificationPreferences: List<NotificationServiceDTO>?
)
