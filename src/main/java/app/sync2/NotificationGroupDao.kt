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
import app.notifications.entity.NotificationGroupEntity
import java.util.concurrent.Callable

/**
 * The Room implementation of [NotificationGroupSyncer] on the `NotificationGroupEntity` table of
 * BlackHatDb.
 */
class NotificationGroupDao(@JvmField val database: RoomDatabase) : NotificationGroupSyncer {

    private val insertionAdapter = object : EntityInsertionAdapter<NotificationGroupEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `NotificationGroupEntity` (`id`,`name`,`isChecked`,`org_id`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: NotificationGroupEntity) {
            statement.bindLong(1, entity.id)
            val name = entity.name
            if (name == null) statement.bindNull(2) else statement.bindString(2, name)
            statement.bindLong(3, if (entity.isChecked) 1L else 0L)
            statement.bindLong(4, entity.orgId)
        }
    }

    private val deletionAdapter = object : EntityDeletionOrUpdateAdapter<NotificationGroupEntity>(database) {
        override fun createQuery(): String = "DELETE FROM `NotificationGroupEntity` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: NotificationGroupEntity) {
            statement.bindLong(1, entity.id)
        }
    }

    override suspend fun deleteNotificationGroups(groups: List<NotificationGroupEntity>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                deletionAdapter.handleMultiple(groups)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun insertNotificationGroups(groups: List<NotificationGroupEntity>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertionAdapter.insert(groups)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun getDbNotificationGroups(): List<NotificationGroupEntity> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationGroupEntity", 0)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val checkedIndex = getColumnIndexOrThrow(cursor, "isChecked")
                val orgIdIndex = getColumnIndexOrThrow(cursor, "org_id")
                val groups = ArrayList<NotificationGroupEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    groups.add(
                        NotificationGroupEntity(
                            cursor.getLong(idIndex),
                            if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex),
                            cursor.getInt(checkedIndex) != 0,
                            cursor.getLong(orgIdIndex)
                        )
                    )
                }
                groups
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }
}
