package com.branelor.chat.provider.repository.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.chat.dao.ChatDatabaseHolder
import app.chat.dao.ChatMessagesDao
import app.chat.dao.ParticipantsDao

/**
 * Each DAO is created lazily on first request and then reused for the life of this database
 * instance.
 */
class MessagesListDB_Impl : MessagesListDB() {
    private val _chatMessagesDao: ChatMessagesDao by lazy { ChatMessagesDao(this) }
    private val _participantsDao: ParticipantsDao by lazy { ParticipantsDao(this) }
    private val _chatDatabaseHolder: ChatDatabaseHolder by lazy { ChatDatabaseHolder(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`chatThreadId` TEXT NOT NULL, `term_id` TEXT, `class_id` TEXT, `channel` TEXT, `title` TEXT, `attachment_count` INTEGER NOT NULL, `last_message_content` TEXT, `last_message_send_at` TEXT, `unread_messages` INTEGER NOT NULL, `unread_messages_count` INTEGER NOT NULL, `total_participants` INTEGER NOT NULL, `flagged_message` INTEGER NOT NULL, `flagged` INTEGER NOT NULL, `wards` TEXT, `sent_by` TEXT, `thread_type` TEXT, `last_message_read_at` INTEGER NOT NULL, PRIMARY KEY(`chatThreadId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantEntity` (`userId` TEXT NOT NULL, `participantId` TEXT, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `avatar_url` TEXT, `type` TEXT, `wards` TEXT, PRIMARY KEY(`userId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantChatThreadCrossRef` (`chatThreadId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`chatThreadId`, `userId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `MessageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT, `backendId` TEXT, `chat_thread_id` TEXT, `content` TEXT, `created_at` TEXT, `attachments` TEXT, `status` INTEGER NOT NULL, `created_by` TEXT, `flagged` INTEGER NOT NULL, `flag_id` TEXT, `messageType` TEXT, `visibility` TEXT, `translatedContent` TEXT, `translatedLanguage` TEXT, `association_id` TEXT, `title` TEXT, `association_type` TEXT, `flag_details_flag_status` TEXT, `flag_details_message_flag_id` TEXT, `flag_details_resolved_at` TEXT, `flag_details_resolution_type` TEXT, `flag_details_reporter_id` TEXT, `flag_details_reporter_first_name` TEXT, `flag_details_reporter_last_name` TEXT, `flag_details_reporter_friendly_id` TEXT, `flag_details_reporter_user_id` TEXT)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MessageEntity_message_id` ON `MessageEntity` (`message_id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `ReadReceiptEntity` (`thread_id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `read_at_timestamp` INTEGER NOT NULL, PRIMARY KEY(`thread_id`, `user_id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteKeyEntity` (`threadId` TEXT NOT NULL, `nextKey` TEXT, `previousKey` TEXT, PRIMARY KEY(`threadId`))")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                for (table in TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `$table`")
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // As Room's generated code does: the tracker only refreshes (and tells the
                // paging sources of new rows) while the database counts as open.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, "5c2f0d5ab7e6a0c4b1f7e1c3f8a9d2b4", "5c2f0d5ab7e6a0c4b1f7e1c3f8a9d2b4")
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
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            for (table in TABLES) {
                _db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[ChatMessagesDao::class.java] = emptyList()
        _typeConvertersMap[ParticipantsDao::class.java] = emptyList()
        _typeConvertersMap[ChatDatabaseHolder::class.java] = emptyList()
        return _typeConvertersMap
    }

    override fun chatMessagesDao(): ChatMessagesDao = _chatMessagesDao

    override fun participantsDao(): ParticipantsDao = _participantsDao

    override fun chatDatabaseHolder(): ChatDatabaseHolder = _chatDatabaseHolder

    companion object {
        val TABLES = arrayOf(
            "chats", "ParticipantEntity", "ParticipantChatThreadCrossRef", "MessageEntity",
            "ReadReceiptEntity", "RemoteKeyEntity"
        )
    }
}
