/*
 * Maps a JSON record of ids, names, email, time zone, timestamps and a list of
 * NotificationServiceDTO preferences into nullable fields via Gson.
 */
package com.branelor.rooms.info.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field takes a snake_case key or its camelCase alternate, so archived_at and archivedAt both
 * fill archivedAt; if one object has both, Gson keeps the one read last. Timestamps stay raw
 * strings, since nothing here parses them.
 */
@Keep
data class RoomsInfoDTO(
    @SerializedName(value = "archived_at", alternate = ["archivedAt"])
    val archivedAt: String?,
    @SerializedName(value = "avatar_url", alternate = ["avatarUrl"])
    val avatarUrl: String?,
    @SerializedName(value = "client_id", alternate = ["clientId"])
    val clientId: String?,
    @SerializedName(value = "created_at", alternate = ["createdAt"])
    val createdAt: String?,
    @SerializedName(value = "district_id", alternate = ["districtId"])
    val districtId: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName(value = "entity_type", alternate = ["entityType"])
    val entityType: String?,
    @SerializedName(value = "first_name", alternate = ["firstName"])
    val firstName: String?,
    @SerializedName(value = "last_name", alternate = ["lastName"])
    val lastName: String?,
    @SerializedName(value = "person_id", alternate = ["personId"])
    val personId: String?,
    @SerializedName(value = "updated_at", alternate = ["updatedAt"])
    val updatedAt: String?,
    @SerializedName(value = "user_id", alternate = ["userId"])
    val userId: String?,
    @SerializedName(value = "time_zone", alternate = ["timeZone"])
    val timeZone: String?,
    @SerializedName(
        value = "notification_preferences",
        alternate = ["notificationPreferences"]
    )
    val notificationPreferences: List<NotificationServiceDTO>?
)
