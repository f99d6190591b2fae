package app.sync2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.notifications.entity.NotificationDeviceEntity
import java.util.concurrent.Callable

/**
 * The Room implementation of [DeviceSyncer] on the `device` table of BlackHatDb.
 */
class NotificationDeviceDao(@JvmField val database: RoomDatabase) : DeviceSyncer {

    private val insertionAdapter = object : EntityInsertionAdapter<NotificationDeviceEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `device` (`id`,`device_id`,`receive_notifications`,`phone_uuid`,`sku`,`fcm_token`,`sync_server`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: NotificationDeviceEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.deviceId)
            statement.bindLong(3, if (entity.receiveNotifications) 1L else 0L)
            val phoneUUID = entity.phoneUUID
            if (phoneUUID == null) statement.bindNull(4) else statement.bindString(4, phoneUUID)
            val sku = entity.sku
            if (sku == null) statement.bindNull(5) else statement.bindString(5, sku)
            statement.bindString(6, entity.fcmToken)
            statement.bindLong(7, if (entity.syncWithServer) 1L else 0L)
        }
    }

    private val deletionAdapter = object : EntityDeletionOrUpdateAdapter<NotificationDeviceEntity>(database) {
        override fun createQuery(): String = "DELETE FROM `device` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: NotificationDeviceEntity) {
            statement.bindLong(1, entity.id)
        }
    }

    override suspend fun deleteDevice(device: NotificationDeviceEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                deletionAdapter.handle(device)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun insertDevice(device: NotificationDeviceEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertionAdapter.insert(device)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun getDbDevice(): NotificationDeviceEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM device WHERE id = 1", 0)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val deviceIdIndex = getColumnIndexOrThrow(cursor, "device_id")
                val receiveIndex = getColumnIndexOrThrow(cursor, "receive_notifications")
                val phoneUuidIndex = getColumnIndexOrThrow(cursor, "phone_uuid")
                val skuIndex = getColumnIndexOrThrow(cursor, "sku")
                val fcmTokenIndex = getColumnIndexOrThrow(cursor, "fcm_token")
                val syncIndex = getColumnIndexOrThrow(cursor, "sync_server")
                if (cursor.moveToFirst()) {
                    NotificationDeviceEntity(
                        cursor.getLong(idIndex),
                        cursor.getLong(deviceIdIndex),
                        cursor.getInt(receiveIndex) != 0,
                        if (cursor.isNull(phoneUuidIndex)) null else cursor.getString(phoneUuidIndex),
                        if (cursor.isNull(skuIndex)) null else cursor.getString(skuIndex),
                        cursor.getString(fcmTokenIndex),
                        cursor.getInt(syncIndex) != 0
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }
}
