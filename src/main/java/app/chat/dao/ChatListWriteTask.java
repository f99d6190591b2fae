/*
 * Inserts a list of rows in one transaction, through the DAO's list insert adapter when kind is 0
 * and its message insert adapter otherwise. call delegates to runInsert for both kinds and returns
 * Unit.
 */
package app.chat.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class ChatListWriteTask implements Callable {
    public final int kind;
    public final ChatMessagesDao dao;
    /**
     * Handed unchecked to the chosen adapter's insert, so its elements must be of that adapter's
     * entity type.
     */
    public final List items;

    public ChatListWriteTask(ChatMessagesDao dao, ArrayList items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    public final Unit runInsert() {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                RoomDatabase database = this.dao.database;
                // setTransactionSuccessful runs only if insert returns normally, so an exception
                // partway through the list rolls back every row already written.
                database.beginTransaction();
                try {
                    this.dao.listInsertAdapter.insert(this.items);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            }
            default: {
                RoomDatabase database = this.dao.database;
                database.beginTransaction();
                try {
                    this.dao.messageInsertAdapter.insert(this.items);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                runInsert();
                return Unit.INSTANCE;
            default:
                runInsert();
                return Unit.INSTANCE;
        }
    }
}
