/*
 * Room entity for a notification group row, each tied by orgId to a school in
 * notification_schools; deleting or changing that school's id cascades here.
 */
package app.notifications.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "notification_groups",
    foreignKeys = [
        ForeignKey(
            entity = SchoolEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("orgId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
data class NotificationGroupEntity(
    @PrimaryKey(autoGenerate = false) val id: Long,
    val name: String?,
    val isChecked: Boolean,
    val orgId: Long,
)
