/*
 * Writes a single ChatMessageEntity inside a transaction. Kind 0 updates the existing row through
 * the DAO's update adapter and returns Unit. Any other kind inserts the row through the insert
 * adapter and returns the new row id as a Long. In both branches the statement is acquired, bound
 * from the entity, executed and released before the transaction is marked successful.
 */
package app.chat.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.ChatMessageEntity;

import kotlin.Unit;

public final class MessageInsertTask implements Callable {
    public final int kind;
    public final ChatMessagesDao dao;
    public final ChatMessageEntity message;

    public MessageInsertTask(ChatMessagesDao dao, ChatMessageEntity message, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.message = message;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                RoomDatabase supportDatabase = this.dao.database;
                supportDatabase.beginTransaction();
                try {
                    ChatMessagesDao chatMessagesDao = this.dao;
                    ChatUpdateHelper updateAdapter = chatMessagesDao.messageUpdateAdapter;
                    ChatMessageEntity chatMessageEntity = this.message;
                    // release sits in its own finally so the statement goes back to the adapter
                    // even when bind or execute throws; the outer finally then ends the
                    // transaction without success, which rolls it back.
                    SupportSQLiteStatement statement = updateAdapter.acquire();
                    try {
                        updateAdapter.bind(statement, chatMessageEntity);
                        statement.executeUpdateDelete();
                    } finally {
                        updateAdapter.release(statement);
                    }
                    chatMessagesDao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    supportDatabase.endTransaction();
                }
            default:
                RoomDatabase insertDatabase = this.dao.database;
                insertDatabase.beginTransaction();
                try {
                    ChatDaoHelper insertAdapter = this.dao.messageInsertAdapter;
                    ChatMessageEntity insertedMessage = this.message;
                    SupportSQLiteStatement insertStatement = insertAdapter.acquire();
                    long rowId;
                    try {
                        insertAdapter.bind(insertStatement, insertedMessage);
                        // executeInsert returns the SQLite row id of the new row, and that id
                        // becomes the task's result.
                        rowId = insertStatement.executeInsert();
                    } finally {
                        insertAdapter.release(insertStatement);
                    }
                    this.dao.database.setTransactionSuccessful();
                    return Long.valueOf(rowId);
                } finally {
                    insertDatabase.endTransaction();
                }
        }
    }
}
