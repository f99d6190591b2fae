/*
 * Marks one chat thread as read in the local database. It runs a raw Room query for the chats row
 * whose chatThreadId matches and copies every column into a ChatThreadEntity. It then clears the
 * unread flag and count and writes the entity back through the DAO. ThreadLoader starts it on the
 * IO dispatcher, since the query blocks the calling thread.
 */
package app.chat.actions

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.chat.dao.updateChaThread
import app.thread.ChatThreadEntity
import com.branelor.chat.ui.MessagesListViewModel

class ThreadDbLoader(
    private val viewModel: MessagesListViewModel,
    private val threadId: String?
) {
    suspend operator fun invoke() {
        // The DAO supplies the database, the list parser and the update call used below.
        val chatDao = viewModel.repository.messagesThreadDao
        val roomDatabase = chatDao.database
        // This is a pooled statement sized for one argument. It is released in the finally block
        // below so the pool can reuse it.
        val stmtChat =
            RoomSQLiteQuery.acquire("select * from chats where chatThreadId = ?", 1)

        // A null threadId binds SQL NULL. In SQL, chatThreadId = NULL matches no row, so the
        // cursor is empty and nothing is updated.
        if (threadId == null) stmtChat.bindNull(1) else stmtChat.bindString(1, threadId)

        // Room checks that this blocking query is not issued inside a suspending transaction on
        // the current thread.
        roomDatabase.assertNotSuspendingTransaction()
        // No copy of the cursor is made and no cancellation signal is passed, so the query cannot
        // be cancelled once started.
        val cursorChat = query(roomDatabase, stmtChat, false, null)



        val pojoResult: ChatThreadEntity?
        try {
            // Each lookup throws IllegalArgumentException if the column is missing from the
            // result, for example after a schema rename. The finally block still closes the
            // cursor.
            val _cursorIndexOfChatThreadId =
                getColumnIndexOrThrow(cursorChat, "chatThreadId")
            val _cursorIndexOfTermId =
                getColumnIndexOrThrow(cursorChat, "term_id")
            val _cursorIndexOfClassId =
                getColumnIndexOrThrow(cursorChat, "class_id")
            val _cursorIndexOfChannel =
                getColumnIndexOrThrow(cursorChat, "channel")
            val _cursorIndexOfTitle =
                getColumnIndexOrThrow(cursorChat, "title")
            val _cursorIndexOfAttachmentCount =
                getColumnIndexOrThrow(cursorChat, "attachment_count")
            val _cursorIndexOfLastMessageContent =
                getColumnIndexOrThrow(cursorChat, "last_message_content")
            val _cursorIndexOfLastMessageSendAt =
                getColumnIndexOrThrow(cursorChat, "last_message_send_at")
            val _cursorIndexOfUnreadMessages =
                getColumnIndexOrThrow(cursorChat, "unread_messages")
            val _cursorIndexOfUnreadMessagesCount =
                getColumnIndexOrThrow(cursorChat, "unread_messages_count")
            val _cursorIndexOfTotalParticipants =
                getColumnIndexOrThrow(cursorChat, "total_participants")
            val _cursorIndexOfFlaggedMessage =
                getColumnIndexOrThrow(cursorChat, "flagged_message")
            val _cursorIndexOfFlagged =
                getColumnIndexOrThrow(cursorChat, "flagged")
            val _cursorIndexOfWards =
                getColumnIndexOrThrow(cursorChat, "wards")
            val _cursorIndexOfSentBy =
                getColumnIndexOrThrow(cursorChat, "sent_by")
            val _cursorIndexOfThreadType =
                getColumnIndexOrThrow(cursorChat, "thread_type")
            val _cursorIndexOfLastMessageReadAt =
                getColumnIndexOrThrow(cursorChat, "last_message_read_at")

            val result2: ChatThreadEntity?
            if (cursorChat.moveToFirst()) {
                // Nullable text columns check isNull first and map SQL NULL to Kotlin null.
                val chatThreadId: String?
                chatThreadId = if (cursorChat.isNull(_cursorIndexOfChatThreadId)) null
                else cursorChat.getString(_cursorIndexOfChatThreadId)

                val _tmpTermId: String?
                _tmpTermId =
                    if (cursorChat.isNull(_cursorIndexOfTermId)) null else cursorChat.getString(
                        _cursorIndexOfTermId
                    )
                val _tmpClassId: String?
                _tmpClassId =
                    if (cursorChat.isNull(_cursorIndexOfClassId)) null else cursorChat.getString(
                        _cursorIndexOfClassId
                    )
                val _tmpChannel: String?
                _tmpChannel =
                    if (cursorChat.isNull(_cursorIndexOfChannel)) null else cursorChat.getString(
                        _cursorIndexOfChannel
                    )
                val _tmpTitle: String?
                _tmpTitle =
                    if (cursorChat.isNull(_cursorIndexOfTitle)) null else cursorChat.getString(
                        _cursorIndexOfTitle
                    )
                // Numeric columns are read without an isNull check, unlike the text columns.
                val _tmpAttachmentCount: Int
                _tmpAttachmentCount = cursorChat.getInt(_cursorIndexOfAttachmentCount)
                val _tmpLastMessageContent: String?
                _tmpLastMessageContent =
                    if (cursorChat.isNull(_cursorIndexOfLastMessageContent)) null else cursorChat.getString(
                        _cursorIndexOfLastMessageContent
                    )
                val _tmpLastMessageSendAt: String?
                _tmpLastMessageSendAt =
                    if (cursorChat.isNull(_cursorIndexOfLastMessageSendAt)) null else cursorChat.getString(
                        _cursorIndexOfLastMessageSendAt
                    )
                val _tmpUnreadMessages: Boolean
                val _tmp: Int
                _tmp = cursorChat.getInt(_cursorIndexOfUnreadMessages)
                // Booleans are stored as integers: any non-zero value, such as 1, reads as true,
                // and 0 reads as false.
                _tmpUnreadMessages = _tmp != 0

                val _tmpUnreadMessagesCount: Int
                _tmpUnreadMessagesCount = cursorChat.getInt(_cursorIndexOfUnreadMessagesCount)
                val _tmpTotalParticipants: Int
                _tmpTotalParticipants = cursorChat.getInt(_cursorIndexOfTotalParticipants)
                val _tmpFlaggedMessage: Int
                _tmpFlaggedMessage = cursorChat.getInt(_cursorIndexOfFlaggedMessage)
                val _tmpFlagged: Boolean
                val _tmp_1: Int
                _tmp_1 = cursorChat.getInt(_cursorIndexOfFlagged)
                _tmpFlagged = _tmp_1 != 0

                val _tmpWards: List<String>
                val _tmp_2: String?
                _tmp_2 = if (cursorChat.isNull(_cursorIndexOfWards)) null else cursorChat.getString(
                    _cursorIndexOfWards
                )
                // Wards are stored as a single string and turned into a list by the DAO's parser.
                // A NULL column is passed to the parser as null.
                _tmpWards = chatDao.listParser.parseStringList(_tmp_2)
                val _tmpSentBy: String?
                _tmpSentBy =
                    if (cursorChat.isNull(_cursorIndexOfSentBy)) null else cursorChat.getString(
                        _cursorIndexOfSentBy
                    )
                val _tmpThreadType: String?
                _tmpThreadType =
                    if (cursorChat.isNull(_cursorIndexOfThreadType)) null else cursorChat.getString(
                        _cursorIndexOfThreadType
                    )

                val _tmpLastMessageReadAt: Long
                // The value is read as a Long, so a value beyond the Int range is kept whole.
                _tmpLastMessageReadAt = cursorChat.getLong(_cursorIndexOfLastMessageReadAt)
                // The arguments are positional, so their order must match the ChatThreadEntity
                // constructor. Swapping two String columns there would still compile but silently
                // mix the fields.
                result2 = ChatThreadEntity(
                    chatThreadId,
                    _tmpTermId,
                    _tmpClassId,
                    _tmpChannel,
                    _tmpTitle,
                    _tmpAttachmentCount,
                    _tmpLastMessageContent,
                    _tmpLastMessageSendAt,
                    _tmpUnreadMessages,
                    _tmpUnreadMessagesCount,
                    _tmpTotalParticipants,
                    _tmpFlaggedMessage,
                    _tmpFlagged,
                    _tmpWards,
                    _tmpSentBy,
                    _tmpThreadType,
                    _tmpLastMessageReadAt
                )
            } else {
                result2 = null
            }
            pojoResult = result2
        } finally {
            // This runs even when a column lookup throws, so the cursor is closed and the
            // statement returned to the pool before the exception propagates.
            cursorChat.close()
            stmtChat.release()
        }


        // Only a found row is changed. The unread flag and count are reset in memory and then
        // persisted, and every other column keeps the value that was read.
        pojoResult?.let {
            it.unreadMessages = false
            it.unreadMessagesCount = 0

            chatDao.updateChaThread(it)
        }
    }
}
