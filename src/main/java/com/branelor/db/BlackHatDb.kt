package com.branelor.db

import daos.FilterDao
import daos.NotificationGroupDao
import daos.SchoolDao
import roomsupport.SupportDatabase

/**
 * Room-style database exposing one DAO per table group; the implementation is in BlackHatDb_Impl.
 */
abstract class BlackHatDb : SupportDatabase() {
    abstract fun getNotificationGroupDao(): NotificationGroupDao
    abstract fun getSchoolDao(): SchoolDao

    abstract fun getFilterDao(): FilterDao
}
