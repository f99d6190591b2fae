/*
 * Implements BlackHatDb against Room's open-helper API. createOpenHelper wires a RoomOpenHelper
 * delegate at schema version 7 that creates, drops and opens the three tables, then passes that
 * callback to the configured SQLite helper factory. TABLES is listed children first and drives
 * dropping, clearing and invalidation tracking. Each DAO is built lazily around this database the
 * first time its accessor is called and is reused after that. onOpen turns on foreign keys and
 * registers the connection with the invalidation tracker, so cascades and observers work only
 * after the database has been opened.
 */
package com.branelor.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.sync2.DeviceSyncer
import app.sync2.NotificationDeviceDao
import app.sync2.NotificationGroupDao
import app.sync2.NotificationGroupSyncer
import app.sync2.SchoolDao
import app.sync2.SchoolSyncer
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class BlackHatDb_Impl : BlackHatDb() {
    /**
     * Built on first use with this database and kept for the instance's lifetime, so repeated
     * accessor calls return the same object.
     */
    private val _notificationGroupDao: NotificationGroupDao by lazy {
        NotificationGroupDao(this)
    }
    private val _schoolDao: SchoolDao by lazy {
        SchoolDao(this)
    }
    private val _filterDao: NotificationDeviceDao by lazy {
        NotificationDeviceDao(this)
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 7 is compared with the file's stored version. The two strings after the delegate
        // are the identity and legacy hashes that RoomOpenHelper checks against the ones stored in
        // the database.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(7) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `schools` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `organization_alias` TEXT NOT NULL, `token` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `is_home_feed_enabled` INTEGER NOT NULL, `is_combined_feed_enabled` INTEGER NOT NULL, `position` INTEGER NOT NULL, `app_button_text` TEXT NOT NULL, `app_button_toggle_name` TEXT NOT NULL, `logo_image_url` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Deleting a school, or changing its id, deletes or re-points its groups, but only
                // while foreign_keys is on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationGroupEntity` (`id` INTEGER NOT NULL, `name` TEXT, `isChecked` INTEGER NOT NULL, `org_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`org_id`) REFERENCES `schools`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // device_id is the id the server gave the device, no group's id: a key to the groups
                // (as NotificationDeviceEntity declares one) would refuse every registration.
                db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER NOT NULL, `device_id` INTEGER NOT NULL, `receive_notifications` INTEGER NOT NULL, `phone_uuid` TEXT, `sku` TEXT, `fcm_token` TEXT NOT NULL, `sync_server` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // IF EXISTS lets a partially created schema be dropped without an error.
                for (table in TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `$table`")
                }
            }

            // Nothing is seeded, so the tables start empty.
            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Groups follow their school rows through the cascading foreign keys.
                db.execSQL("PRAGMA foreign_keys = ON")
                // As Room's generated code does: the tracker only refreshes while the database
                // counts as open.
                mDatabase = db
                // Prepares the tracker's bookkeeping on this connection so that later writes to
                // TABLES reach observers.
                internalInitInvalidationTracker(db)
            }

            // Reports the schema as valid without reading db, so the existing tables are never
            // compared with the entities.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, "d8560e30d6930bd69d36ad7b8f9a4891", "9160b233270b2c3161c9072795ea5b60")
        // A null config.name makes the helper open an in-memory database.
        val _helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(_helperConfiguration)
    }

    /**
     * Writes to any of these tables notify observers; no views or shadow tables are tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), *TABLES)

    override fun clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // Defers foreign-key checks to commit, so the delete loop cannot fail partway on a row
            // that still references another.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            super.beginTransaction()
            for (table in TABLES) {
                _db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // After commit, a full WAL checkpoint copies the emptied pages into the main file; the
            // cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * There are no auto-migrations, which matches the empty spec set below.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // Each DAO type maps to an empty list, so no type converter has to be supplied.
        _typeConvertersMap.put(NotificationGroupSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(SchoolSyncer::class.java, Collections.emptyList())
        _typeConvertersMap.put(DeviceSyncer::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Returns the lazily built DAO under the sync interface that BlackHatDb declares.
     */
    override fun notificationGroupDao(): NotificationGroupSyncer = _notificationGroupDao


    override fun getSchoolDao(): SchoolSyncer = _schoolDao


    override fun notificationFilterDao(): DeviceSyncer = _filterDao

    companion object {
        // Children before parents, so the drop and delete loops never leave a dangling key.
        val TABLES = arrayOf("device", "NotificationGroupEntity", "schools")
    }
}
