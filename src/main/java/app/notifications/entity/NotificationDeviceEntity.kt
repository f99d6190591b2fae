/*
 * Room entity for a notification device row, linked to a group in notification_groups; deleting or
 * re-keying that group cascades to its devices.
 */
package app.notifications.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The foreign key column is deviceId, which holds the id of the parent row in notification_groups.
 */
@Entity(
    tableName = "notification_devices",
    foreignKeys = [
        ForeignKey(
            entity = NotificationGroupEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("deviceId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * The id is supplied by the caller, since autoGenerate is false.
 */
data class NotificationDeviceEntity(
    @PrimaryKey(autoGenerate = false) val id: Long,
    val deviceId: Long,
    val receiveNotifications: Boolean,
    val phoneUUID: String?,
    val sku: String?,
    val fcmToken: String,
    val syncWithServer: Boolean,
)
