package com.branelor.chat.provider.repository.local

import androidx.room.RoomDatabase
import app.chat.dao.ChatDatabaseHolder
import app.chat.dao.ChatMessagesDao
import app.chat.dao.ParticipantsDao

/**
 * The chat database (messages_list.db): threads, participants, messages, read receipts and page
 * keys. The implementation is in MessagesListDB_Impl.
 */
abstract class MessagesListDB : RoomDatabase() {
    abstract fun chatMessagesDao(): ChatMessagesDao
    abstract fun participantsDao(): ParticipantsDao
    abstract fun chatDatabaseHolder(): ChatDatabaseHolder
}
