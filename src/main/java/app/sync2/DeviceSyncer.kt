/*
 * Room DAO that keeps the stored notification device.
 */
package app.sync2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.notifications.entity.NotificationDeviceEntity

@Dao
interface DeviceSyncer {

    // Replaces the stored device with the given one.
    suspend fun refreshDevice(device: NotificationDeviceEntity) {
        // Only the row with id 1 is read, so a stored device under another id is never found or
        // deleted here.
        val currentDeviceStored: NotificationDeviceEntity? = getDbDevice()
        if (currentDeviceStored != null) {
            // When no row with id 1 exists, the delete is skipped and the insert alone runs.
            deleteDevice(currentDeviceStored)
        }

        insertDevice(device)
    }

    @Query("SELECT * FROM device WHERE id = 1")
    suspend fun getDbDevice(): NotificationDeviceEntity?

    @Delete
    suspend fun deleteDevice(device: NotificationDeviceEntity)

    /**
     * REPLACE overwrites any row with the same primary key instead of failing on the conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevice(device: NotificationDeviceEntity)

}
