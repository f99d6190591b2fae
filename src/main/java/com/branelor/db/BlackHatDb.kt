package com.branelor.db

import androidx.room.RoomDatabase
import app.sync2.DeviceSyncer
import app.sync2.NotificationGroupSyncer
import app.sync2.SchoolSyncer

/**
 * Room-style database exposing one DAO per table group; the implementation is in BlackHatDb_Impl.
 */
abstract class BlackHatDb : RoomDatabase() {
    abstract fun notificationGroupDao(): NotificationGroupSyncer
    abstract fun getSchoolDao(): SchoolSyncer

    abstract fun notificationFilterDao(): DeviceSyncer
}
