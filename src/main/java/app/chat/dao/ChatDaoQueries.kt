package app.chat.dao

import android.os.CancellationSignal
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.entity.ChatMessageEntity
import app.entity.ChatMessageWithFlags
import app.entity.ChatParticipantsDto
import app.entity.ParticipantChatThreadCrossRef
import app.entity.ParticipantEntity
import app.entity.ReadReceiptEntity
import app.entity.RemoteKeyEntity
import app.thread.ChatThreadEntity
import com.branelor.chat.provider.repository.remote.models.LastMessageReadAtDTO
import kotlinx.coroutines.flow.Flow

/*
 * The chat DAOs' suspending and observable queries, in the shape Room gives them: each write runs
 * in a transaction through CoroutinesRoom, each read through the Callable tasks of this package.
 */

/**
 * The message whose local message_id (the delivery id) is the given one.
 */
suspend fun ChatMessagesDao.getThread(messageId: String): ChatMessageWithFlags? = getMessageById(messageId)

suspend fun ChatMessagesDao.getChatParticipantsByThreadId(threadId: String?): ChatParticipantsDto {
    val statement = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE chatThreadId = ?", 1)
    if (threadId == null) statement.bindNull(1) else statement.bindString(1, threadId)
    return (CoroutinesRoom.execute(database, true, CancellationSignal(), ChatQueryTask(this, statement, 2))
        ?: ChatParticipantsDto(null, emptyList())) as ChatParticipantsDto
}

/**
 * The messages of a thread, the unsent ones first, then newest first; emits again on every change
 * of the tables read.
 */
@Suppress("UNCHECKED_CAST")
fun ChatMessagesDao.getSentMessages(threadId: String?): Flow<List<ChatMessageWithFlags>> {
    val statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM MessageEntity WHERE chat_thread_id == ? ORDER BY status ASC, created_at DESC ", 1
    )
    if (threadId == null) statement.bindNull(1) else statement.bindString(1, threadId)
    return CoroutinesRoom.createFlow(
        database, true, arrayOf("ParticipantEntity", "ReadReceiptEntity", "MessageEntity"),
        ChatQueryTask(this, statement, 1)
    ) as Flow<List<ChatMessageWithFlags>>
}

@Suppress("UNCHECKED_CAST")
fun ChatMessagesDao.getMessagesPage(threadId: String): PagingSource<Int, ChatMessageWithFlags> {
    val statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM MessageEntity WHERE chat_thread_id == ? ORDER BY status ASC, created_at DESC ", 1
    )
    statement.bindString(1, threadId)
    return ChatCursorMapper(
        this, statement, database, arrayOf("ParticipantEntity", "ReadReceiptEntity", "MessageEntity"), 1
    ) as PagingSource<Int, ChatMessageWithFlags>
}

suspend fun ChatMessagesDao.insertMessage(message: ChatMessageEntity) {
    CoroutinesRoom.execute(database, true, MessageInsertTask(this, message, 1))
}

suspend fun ChatMessagesDao.writeItems(messages: List<ChatMessageEntity>) {
    CoroutinesRoom.execute(database, true, ChatListWriteTask(this, ArrayList(messages), 1))
}

suspend fun ChatMessagesDao.writeParticipant(participant: ParticipantEntity) {
    writeParticipants(listOf(participant))
}

suspend fun ChatMessagesDao.writeParticipants(participants: List<ParticipantEntity>) {
    CoroutinesRoom.execute(database, true, ChatListWriteTask(this, ArrayList(participants), 0))
}

suspend fun ChatMessagesDao.updateMessageFlag(backendId: String, flagged: Boolean) {
    CoroutinesRoom.execute(database, true) {
        val statement = flagStatement.acquire()
        statement.bindLong(1, if (flagged) 1L else 0L)
        statement.bindString(2, backendId)
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            flagStatement.release(statement)
        }
    }
}

/**
 * Deletes the thread's failed messages (status 3 in the statement's own terms).
 */
suspend fun ChatMessagesDao.deleteMessages(threadId: String) {
    CoroutinesRoom.execute(database, true) {
        val statement = __preparedStmtOfDeleteMessages.acquire()
        statement.bindString(1, threadId)
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            __preparedStmtOfDeleteMessages.release(statement)
        }
    }
}

suspend fun ChatMessagesDao.insertReadReceipt(receipt: ReadReceiptEntity) {
    CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            __insertionAdapterOfReadReceiptEntity.insert(receipt)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

/**
 * A participant's last read time in a thread, kept as that participant's read receipt.
 */
suspend fun ChatMessagesDao.updateLastMessageReadAt(lastRead: LastMessageReadAtDTO) {
    insertReadReceipt(
        ReadReceiptEntity(
            readAtTimestamp = lastRead.lastMessageReadAt ?: 0L,
            threadId = lastRead.chatThreadId.orEmpty(),
            messageId = "",
            userId = lastRead.participantId.orEmpty()
        )
    )
}

suspend fun ChatMessagesDao.updateChaThread(thread: ChatThreadEntity) {
    CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            threadUpdateAdapter.handle(thread)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

suspend fun ParticipantsDao.writeChatThread(threads: List<ChatThreadEntity>, participants: List<ParticipantEntity>) {
    CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            threadAdapter.insert(threads)
            participantAdapter.insert(participants)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

suspend fun ParticipantsDao.writeItems(crossRefs: List<ParticipantChatThreadCrossRef>) {
    CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            crossRefAdapter.insert(crossRefs)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

/**
 * The class's threads, the latest message first.
 */
@Suppress("UNCHECKED_CAST")
fun ParticipantsDao.getThreads(classId: String?): PagingSource<Int, ChatParticipantsDto> {
    val query = RoomSQLiteQuery.acquire("select * from chats where class_id = ? ORDER BY last_message_send_at DESC", 1)
    if (classId == null) query.bindNull(1) else query.bindString(1, classId)
    return ChatCursorMapper(
        this, query, database, arrayOf("ParticipantChatThreadCrossRef", "ParticipantEntity", "chats"), 0
    ) as PagingSource<Int, ChatParticipantsDto>
}

suspend fun ChatDatabaseHolder.insert(remoteKey: RemoteKeyEntity) {
    CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            val statement = database.compileStatement(
                "INSERT OR REPLACE INTO `RemoteKeyEntity` (`threadId`,`nextKey`,`previousKey`) VALUES (?,?,?)"
            )
            ChatDaoHelper.bindString(statement, 1, remoteKey.threadId)
            ChatDaoHelper.bindString(statement, 2, remoteKey.nextKey)
            ChatDaoHelper.bindString(statement, 3, remoteKey.previousKey)
            statement.executeInsert()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

suspend fun ChatDatabaseHolder.getRemoteKeyById(threadId: String): RemoteKeyEntity? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM RemoteKeyEntity WHERE threadId = ?", 1)
    query.bindString(1, threadId)
    return CoroutinesRoom.execute(database, false, CancellationSignal()) {
        val cursor = query(database, query, false, null)
        try {
            if (cursor.moveToFirst()) {
                RemoteKeyEntity(
                    cursor.getString(getColumnIndexOrThrow(cursor, "threadId")),
                    cursor.getString(getColumnIndexOrThrow(cursor, "nextKey")),
                    cursor.getString(getColumnIndexOrThrow(cursor, "previousKey"))
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
    }
}

suspend fun ChatDatabaseHolder.deleteRemoteKeys(threadId: String) {
    CoroutinesRoom.execute(database, true) {
        database.beginTransaction()
        try {
            val statement = database.compileStatement("DELETE FROM RemoteKeyEntity WHERE threadId = ?")
            statement.bindString(1, threadId)
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

/**
 * Deletes one message by its local message_id (the delivery id).
 */
suspend fun ChatMessagesDao.deleteMessage(messageId: String) {
    CoroutinesRoom.execute(database, true) {
        val statement = database.compileStatement("DELETE FROM MessageEntity WHERE message_id = ?")
        statement.bindString(1, messageId)
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
