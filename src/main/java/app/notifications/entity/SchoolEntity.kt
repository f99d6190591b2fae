/*
 * Room entity for a school row in notification_schools, the parent table that notification groups
 * reference through orgId; its id is supplied, not generated.
 */
package app.notifications.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification_schools")
data class SchoolEntity(
    @PrimaryKey(autoGenerate = false) val id: Long,
    val name: String,
    val orgAlias: String,
    val token: String,
    val checked: Boolean,
    val isHomeFeedEnabled: Boolean,
    val isValsaLinEnabled: Boolean,
    val position: Int,
    val appButtonText: String,
    val appToggleName: String,
    val logoUrl: String
)
