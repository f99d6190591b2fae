package app.chat.dao;

import java.util.concurrent.Callable;

import app.core.UploadResultContinuation;
import app.entity.ChatMessageEntity;

import common.UnitValue;
import database.SupportDatabase;
import sqlite.CompiledStatement;

/**
 * Kind 0 updates a single message and returns Unit, any other kind inserts it and returns the new
 * row id as a Long.
 */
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
                SupportDatabase supportDatabase = this.dao.database;
                supportDatabase.beginTransaction();
                try {
                    ChatMessagesDao chatMessagesDao = this.dao;
                    UploadResultContinuation updateAdapter = chatMessagesDao.messageUpdateAdapter;
                    ChatMessageEntity chatMessageEntity = this.message;
                    // The statement is released in finally so it can be reused even when the
                    // update throws.
                    CompiledStatement statement = updateAdapter.acquire();
                    try {
                        updateAdapter.bind(statement, chatMessageEntity);
                        statement.executeUpdateDelete();
                    } finally {
                        updateAdapter.release(statement);
                    }
                    // Success is only marked after the statement has run; an exception skips this
                    // and endTransaction rolls back.
                    chatMessagesDao.database.setTransactionSuccessful();
                    return UnitValue.INSTANCE;
                } finally {
                    supportDatabase.endTransaction();
                }
            default:
                SupportDatabase insertDatabase = this.dao.database;
                insertDatabase.beginTransaction();
                try {
                    MessageInsertAdapter insertAdapter = this.dao.messageInsertAdapter;
                    ChatMessageEntity insertedMessage = this.message;
                    CompiledStatement insertStatement = insertAdapter.acquire();
                    long rowId;
                    try {
                        insertAdapter.bind(insertStatement, insertedMessage);
                        // For a SQLite insert, executeInsert returns the new row id, or -1 on
                        // failure.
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
