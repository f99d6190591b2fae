package app.chat.dao;

import androidx.room.RoomDatabase;

import com.branelor.chat.provider.repository.local.MessagesListDB;


/**
 * Holds the thread deletion and message update adapters, bound to one database.
 */
public final class ChatDatabaseHolder {
    public final RoomDatabase database;

    public final ChatUpdateHelper __deletionAdapterOfChatThreadEntity;

    public final ChatUpdateHelper __updateAdapterOfMessageEntity;

    public ChatDatabaseHolder(MessagesListDB __db) {
        this.database = __db;
        // The selectors 0 and 1 choose the adapter behaviour; changing them changes which
        // operation each field performs.
        this.__deletionAdapterOfChatThreadEntity = new ChatUpdateHelper(this, __db, 0);
        this.__updateAdapterOfMessageEntity = new ChatUpdateHelper(this, __db, 1);
    }
}
