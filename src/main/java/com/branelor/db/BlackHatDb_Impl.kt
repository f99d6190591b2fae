package com.branelor.db

import daos.FilterDao
import daos.FilterDao_Impl
import daos.NotificationGroupDao
import daos.NotificationGroupDao_Impl
import daos.SchoolDao
import daos.SchoolDao_Impl
import dbdelegate.OpenHelperDelegate
import migration.SchemaMigration
import roomsupport.DatabaseConfiguration
import roomsupport.DatabaseOpenCallback
import roomsupport.TrackedResource
import sqlite.OpenHelperConfiguration
import sqlite.SupportOpenHelper
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Each DAO is created lazily on first request and then reused for the life of this database
 * instance.
 */
class BlackHatDb_Impl : BlackHatDb() {
    private val _notificationGroupDao: NotificationGroupDao_Impl by lazy {
        NotificationGroupDao_Impl(this)
    }
    private val _schoolDao: SchoolDao_Impl by lazy {
        SchoolDao_Impl(this)
    }
    private val _filterDao: FilterDao_Impl by lazy {
        FilterDao_Impl(this)
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportOpenHelper {
        // Schema version is 7; the two hashes are checked against the stored schema identity when
        // the database opens.
        val _openCallback = DatabaseOpenCallback(config, OpenHelperDelegate(this, 7, 2), "d8560e30d6930bd69d36ad7b8f9a4891", "9160b233270b2c3161c9072795ea5b60")
        val _helperConfiguration = OpenHelperConfiguration(config.context, config.name, _openCallback, false, false)
        return config.sqliteOpenHelperFactory.create(_helperConfiguration)
    }

    /**
     * Writes to any of these five tables notify observers; no views or shadow tables are tracked.
     */
    override fun createInvalidationTracker(): TrackedResource = TrackedResource(
        this, HashMap(0), HashMap(0), "NotificationGroupEntity", "schools", "section", "filters", "device"
    )

    /**
     * No automatic migrations are declared, so version changes depend on migrations passed in the
     * configuration.
     */
    override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<SchemaMigration> = Arrays.asList()

    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<*>> = HashSet()

    /**
     * Each DAO maps to an empty list, meaning none of them needs a type converter.
     */
    override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(NotificationGroupDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(SchoolDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(FilterDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun getNotificationGroupDao(): NotificationGroupDao = _notificationGroupDao


    override fun getSchoolDao(): SchoolDao = _schoolDao


    override fun getFilterDao(): FilterDao = _filterDao

}
