package app.chat.dao;

import app.core.CoroutineDispatcher;
import app.core.EntityDeletionAdapter;

import com.branelor.chat.provider.repository.local.MessagesListDB;

import database.SupportDatabase;

/**
 * Holds the thread deletion and message update adapters, bound to one database.
 */
public final class ChatDatabaseHolder {
    public final SupportDatabase __db;

    public final EntityDeletionAdapter __deletionAdapterOfChatThreadEntity;

    public final CoroutineDispatcher __updateAdapterOfMessageEntity;

    public ChatDatabaseHolder(MessagesListDB __db) {
        this.__db = __db;
        // The selectors 7 and 2 choose the adapter behaviour; changing them changes which
        // operation each field performs.
        this.__deletionAdapterOfChatThreadEntity = new EntityDeletionAdapter(this, __db, 7);
        this.__updateAdapterOfMessageEntity = new CoroutineDispatcher(this, __db, 2);
    }
}
