/*
 * Room DAO that mirrors the server's notification groups into the local table by matching groups
 * on id.
 */
package app.sync2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.notifications.entity.NotificationGroupEntity

@Dao
interface NotificationGroupSyncer {

    // Deletes stored groups missing from the API list, then stores the API list.
    suspend fun refreshNotificationGroups(apiGroups: List<NotificationGroupEntity>) {
        val dbGroups = getDbNotificationGroups()
        // Example: stored ids 1, 2, 3 and API ids 2, 3, 4 give removed [1]; an empty API list
        // marks every stored group as removed.
        val removedGroups = dbGroups.filter { dbGroup -> apiGroups.none { it.id == dbGroup.id } }

        deleteNotificationGroups(removedGroups)
        // REPLACE overwrites groups 2 and 3 in place and adds 4, so afterwards the table holds
        // exactly the API list.
        insertNotificationGroups(apiGroups)
    }

    @Query("SELECT * FROM NotificationGroupEntity")
    suspend fun getDbNotificationGroups(): List<NotificationGroupEntity>

    @Delete
    suspend fun deleteNotificationGroups(groups: List<NotificationGroupEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotificationGroups(groups: List<NotificationGroupEntity>)

}
