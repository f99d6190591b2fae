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
import app.notifications.entity.SchoolEntity
import java.util.concurrent.Callable

/**
 * The Room implementation of [SchoolSyncer] on the `schools` table of BlackHatDb.
 */
class SchoolDao(@JvmField val database: RoomDatabase) : SchoolSyncer {

    private val insertionAdapter = object : EntityInsertionAdapter<SchoolEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `schools` (`id`,`name`,`organization_alias`,`token`,`is_checked`,`is_home_feed_enabled`,`is_combined_feed_enabled`,`position`,`app_button_text`,`app_button_toggle_name`,`logo_image_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SchoolEntity) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.name)
            statement.bindString(3, entity.orgAlias)
            statement.bindString(4, entity.token)
            statement.bindLong(5, if (entity.checked) 1L else 0L)
            statement.bindLong(6, if (entity.isHomeFeedEnabled) 1L else 0L)
            statement.bindLong(7, if (entity.isValsaLinEnabled) 1L else 0L)
            statement.bindLong(8, entity.position.toLong())
            statement.bindString(9, entity.appButtonText)
            statement.bindString(10, entity.appToggleName)
            statement.bindString(11, entity.logoUrl)
        }
    }

    private val deletionAdapter = object : EntityDeletionOrUpdateAdapter<SchoolEntity>(database) {
        override fun createQuery(): String = "DELETE FROM `schools` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SchoolEntity) {
            statement.bindLong(1, entity.id)
        }
    }

    override suspend fun deleteSchools(schools: List<SchoolEntity>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                deletionAdapter.handleMultiple(schools)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun insertSchools(schools: List<SchoolEntity>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertionAdapter.insert(schools)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun getDbSchools(): List<SchoolEntity> {
        val statement = RoomSQLiteQuery.acquire("select * from schools", 0)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val aliasIndex = getColumnIndexOrThrow(cursor, "organization_alias")
                val tokenIndex = getColumnIndexOrThrow(cursor, "token")
                val checkedIndex = getColumnIndexOrThrow(cursor, "is_checked")
                val homeFeedIndex = getColumnIndexOrThrow(cursor, "is_home_feed_enabled")
                val valsaLinIndex = getColumnIndexOrThrow(cursor, "is_combined_feed_enabled")
                val positionIndex = getColumnIndexOrThrow(cursor, "position")
                val buttonTextIndex = getColumnIndexOrThrow(cursor, "app_button_text")
                val toggleIndex = getColumnIndexOrThrow(cursor, "app_button_toggle_name")
                val logoIndex = getColumnIndexOrThrow(cursor, "logo_image_url")
                val schools = ArrayList<SchoolEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    schools.add(
                        SchoolEntity(
                            cursor.getLong(idIndex),
                            cursor.getString(nameIndex),
                            cursor.getString(aliasIndex),
                            cursor.getString(tokenIndex),
                            cursor.getInt(checkedIndex) != 0,
                            cursor.getInt(homeFeedIndex) != 0,
                            cursor.getInt(valsaLinIndex) != 0,
                            cursor.getInt(positionIndex),
                            cursor.getString(buttonTextIndex),
                            cursor.getString(toggleIndex),
                            cursor.getString(logoIndex)
                        )
                    )
                }
                schools
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }
}
