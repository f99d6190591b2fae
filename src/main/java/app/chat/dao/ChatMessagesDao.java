/*
 * Reads and writes the chat tables of MessagesListDB through Room. The constructor wires insertion
 * and update helpers and two reusable SQL statements to the database. Three loaders fill a
 * caller-supplied ArrayMap keyed by id: loadSenders puts a ParticipantEntity under each userId,
 * while loadThreadParticipants and loadReadReceipts append rows to ArrayList values that the
 * caller must already have placed under each thread id. getMessageById runs its query as a
 * coroutine through a ChatQueryTask, and getParticipantById runs a blocking query on the calling
 * thread.
 */
package app.chat.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.entity.ChatMessageWithFlags;
import app.entity.ParticipantCache;
import app.entity.ParticipantEntity;
import app.entity.ReadReceiptEntity;
import app.json.StringListParser;



import com.branelor.chat.provider.repository.local.MessagesListDB;

import kotlin.coroutines.Continuation;


import java.util.ArrayList;
import java.util.Set;



public final class ChatMessagesDao {
    /**
     * The database that every query and helper here runs against; the same MessagesListDB is
     * handed to each helper in the constructor.
     */
    public final RoomDatabase database;

    public final ChatDaoHelper listInsertAdapter;

    public final ChatDaoHelper __insertionAdapterOfParticipantChatThreadCrossRef;

    public final ChatDaoHelper __insertionAdapterOfReadReceiptEntity;

    public final ChatDaoHelper messageInsertAdapter;

    public final ChatDaoHelper __insertionAdapterOfChatThreadEntity;

    public final ChatUpdateHelper messageUpdateAdapter;

    public final ChatUpdateHelper threadUpdateAdapter;

    /**
     * Built with selector 0 of MessageStatementQuery, whose SQL deletes every message of one chat
     * thread with status '3' and takes the thread id as its only parameter.
     */
    public final MessageStatementQuery __preparedStmtOfDeleteMessages;

    /**
     * Built with a non-zero selector of MessageStatementQuery, whose SQL sets flagged on the
     * message with a given backendId; parameter 1 is the flag and parameter 2 the backendId.
     */
    public final MessageStatementQuery flagStatement;

    public final ParticipantCache participantCache = new ParticipantCache();

    public final StringListParser listParser = new StringListParser();

    public ChatMessagesDao(MessagesListDB __db) {
        this.database = __db;
        // The selectors 1 to 4 pick which entity each insertion helper writes; reordering them
        // swaps the tables that the fields write to.
        this.listInsertAdapter = new ChatDaoHelper(this, __db, 1);
        this.__insertionAdapterOfParticipantChatThreadCrossRef = new ChatDaoHelper(this, __db, 2);
        this.__insertionAdapterOfReadReceiptEntity = new ChatDaoHelper(this, __db, 3);
        this.messageInsertAdapter = new ChatDaoHelper(this, __db, 4);
        this.__insertionAdapterOfChatThreadEntity = new ChatDaoHelper(this, __db, 0);
        // Selector 1 is the same one ChatDatabaseHolder passes for its message-entity update
        // adapter.
        this.messageUpdateAdapter = new ChatUpdateHelper(this, __db, 1);
        this.threadUpdateAdapter = new ChatUpdateHelper(this, __db, 2);
        this.__preparedStmtOfDeleteMessages = new MessageStatementQuery(__db, 0);
        this.flagStatement = new MessageStatementQuery(__db, 1);
    }

    /**
     * Fills a map keyed by userId with the matching ParticipantEntity rows. For up to 999 keys it
     * runs one IN query and replaces the value of each key that has a row; keys with no row keep
     * whatever value the caller put there. An empty map returns without touching the database.
     */
    public void loadSenders(
            final ArrayMap _map) {
        final Set<String> __mapKeySet = (Set<String>) _map.keySet();
        // Returning here on an empty map skips acquiring a statement and opening a cursor.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are queried in chunks of 999 keys
        if (_map.size() > 999) {
            // Worked example: 2500 keys run as chunks of 999, 999 and 502; the two full chunks are
            // flushed inside the loop and the 502 by the check after it. Capping each IN list at
            // 999 keeps it within the default bound-parameter limit of older SQLite builds.
            ArrayMap _tmpInnerMap = new ArrayMap(999);
            final int __mapKeyCount = _map.size();
            int __tmpMapIndex = 0;
            int __mapIndex = 0;
            while (__mapIndex < __mapKeyCount) {
                // Each chunk starts with null values, and the putAll below copies every chunk
                // entry back, so in this path a key with no matching row ends up mapped to null.
                _tmpInnerMap.put(_map.keyAt(__mapIndex), null);
                __tmpMapIndex++;
                if (__tmpMapIndex == 999) {
                    loadSenders(_tmpInnerMap);
                    // The recursive call fills the chunk, which is a separate map, so its results
                    // must be copied into the caller's map or they would be lost.
                    _map.putAll((java.util.Map) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap(999);
                    __tmpMapIndex = 0;
                }
                __mapIndex++;
            }
            // Flushes the last partial chunk; when the key count is an exact multiple of 999 the
            // chunk is empty and this is skipped.
            if (__tmpMapIndex > 0) {
                loadSenders(_tmpInnerMap);
                _map.putAll((java.util.Map) _tmpInnerMap);
            }
            return;
        }
        // The column order here fixes the positions 0 to 7 read below; adding or moving a column
        // means changing those indices too.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `userId`,`participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`wards` FROM `ParticipantEntity` WHERE `userId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one comma-separated ? per key, so three keys give IN (?,?,?) and the argument
        // count below equals the key count.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite parameters are numbered from 1 and are bound in the key set's iteration order; a
        // null key binds NULL, which an IN test never matches.
        int _argIndex = 1;
        for (String _item : (Iterable<String>) __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // If the result has no userId column the method returns early and leaves the map
            // unchanged; the finally block still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                // Rows with a null userId are skipped, and only keys the caller asked for are
                // filled; if several rows share a userId, the last one read wins.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    if (_map.containsKey(_tmpKey)) {
                        final ParticipantEntity _item_1;
                        final String _tmpUserId;
                        if (_cursor.isNull(0)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(0);
                        }
                        final String _tmpParticipantId;
                        if (_cursor.isNull(1)) {
                            _tmpParticipantId = null;
                        } else {
                            _tmpParticipantId = _cursor.getString(1);
                        }
                        final String _tmpFirstName;
                        if (_cursor.isNull(2)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(2);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(3)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(3);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(4)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(4);
                        }
                        final String _tmpAvatarUrl;
                        if (_cursor.isNull(5)) {
                            _tmpAvatarUrl = null;
                        } else {
                            _tmpAvatarUrl = _cursor.getString(5);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(6)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(6);
                        }
                        final String _tmpWards;
                        if (_cursor.isNull(7)) {
                            _tmpWards = null;
                        } else {
                            _tmpWards = _cursor.getString(7);
                        }
                        _item_1 = new ParticipantEntity(_tmpUserId, _tmpParticipantId, _tmpFirstName, _tmpLastName, _tmpEmail, _tmpAvatarUrl, _tmpType, _tmpWards);
                        // Overwrites the caller's placeholder value for this key.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends the participants of each requested chat thread, joined through the
     * ParticipantChatThreadCrossRef table, to the ArrayList the caller stored under that thread
     * id. Keys whose value is null get nothing. Existing list entries are kept, so loading into
     * the same lists twice duplicates them. A participant linked to several requested threads is
     * added to each thread's list.
     */
    public void loadThreadParticipants(
            final ArrayMap _map) {
        final Set<String> __mapKeySet = (Set<String>) _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are queried in chunks of 999 keys
        if (_map.size() > 999) {
            ArrayMap _tmpInnerMap = new ArrayMap(999);
            final int __mapKeyCount = _map.size();
            int __tmpMapIndex = 0;
            int __mapIndex = 0;
            while (__mapIndex < __mapKeyCount) {
                // The chunk holds the same ArrayList objects as the caller's map, so rows appended
                // by the recursive call reach the caller without a putAll, unlike loadSenders.
                _tmpInnerMap.put(_map.keyAt(__mapIndex), (ArrayList) _map.valueAt(__mapIndex));
                __tmpMapIndex++;
                if (__tmpMapIndex == 999) {
                    loadThreadParticipants(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap(999);
                    __tmpMapIndex = 0;
                }
                __mapIndex++;
            }
            if (__tmpMapIndex > 0) {
                loadThreadParticipants(_tmpInnerMap);
            }
            return;
        }
        // The ninth selected column, at index 8, is the junction's chatThreadId that says which
        // list a row belongs to; the participant columns occupy positions 0 to 7.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `ParticipantEntity`.`userId` AS `userId`,`ParticipantEntity`.`participantId` AS `participantId`,`ParticipantEntity`.`first_name` AS `first_name`,`ParticipantEntity`.`last_name` AS `last_name`,`ParticipantEntity`.`email` AS `email`,`ParticipantEntity`.`avatar_url` AS `avatar_url`,`ParticipantEntity`.`type` AS `type`,`ParticipantEntity`.`wards` AS `wards`,_junction.`chatThreadId` FROM `ParticipantChatThreadCrossRef` AS _junction INNER JOIN `ParticipantEntity` ON (_junction.`userId` = `ParticipantEntity`.`userId`) WHERE _junction.`chatThreadId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : (Iterable<String>) __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // _junction.chatThreadId
            final int _itemKeyIndex = 8;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                // A row whose chatThreadId is NULL yields a null key, and that row is kept only if
                // the caller mapped null to a list.
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // getOrDefault gives null both for an unrequested key and for a key whose value is
                // null, and either way the row is skipped.
                final ArrayList<ParticipantEntity> _tmpRelation = (ArrayList) _map.getOrDefault(_tmpKey, null);
                if (_tmpRelation != null) {
                    final ParticipantEntity _item_1;
                    final String _tmpUserId;
                    if (_cursor.isNull(0)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _cursor.getString(0);
                    }
                    final String _tmpParticipantId;
                    if (_cursor.isNull(1)) {
                        _tmpParticipantId = null;
                    } else {
                        _tmpParticipantId = _cursor.getString(1);
                    }
                    final String _tmpFirstName;
                    if (_cursor.isNull(2)) {
                        _tmpFirstName = null;
                    } else {
                        _tmpFirstName = _cursor.getString(2);
                    }
                    final String _tmpLastName;
                    if (_cursor.isNull(3)) {
                        _tmpLastName = null;
                    } else {
                        _tmpLastName = _cursor.getString(3);
                    }
                    final String _tmpEmail;
                    if (_cursor.isNull(4)) {
                        _tmpEmail = null;
                    } else {
                        _tmpEmail = _cursor.getString(4);
                    }
                    final String _tmpAvatarUrl;
                    if (_cursor.isNull(5)) {
                        _tmpAvatarUrl = null;
                    } else {
                        _tmpAvatarUrl = _cursor.getString(5);
                    }
                    final String _tmpType;
                    if (_cursor.isNull(6)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(6);
                    }
                    final String _tmpWards;
                    if (_cursor.isNull(7)) {
                        _tmpWards = null;
                    } else {
                        _tmpWards = _cursor.getString(7);
                    }
                    _item_1 = new ParticipantEntity(_tmpUserId, _tmpParticipantId, _tmpFirstName, _tmpLastName, _tmpEmail, _tmpAvatarUrl, _tmpType, _tmpWards);
                    // Appends rather than replaces, so order within a list follows the order
                    // SQLite returns rows, which this query does not fix with ORDER BY.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends every ReadReceiptEntity row of each requested thread to the ArrayList the caller
     * stored under that thread_id, with the same chunking, null-value and append rules as
     * loadThreadParticipants.
     */
    public void loadReadReceipts(
            final ArrayMap _map) {
        final Set<String> __mapKeySet = (Set<String>) _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are queried in chunks of 999 keys
        if (_map.size() > 999) {
            ArrayMap _tmpInnerMap = new ArrayMap(999);
            final int __mapKeyCount = _map.size();
            int __tmpMapIndex = 0;
            int __mapIndex = 0;
            while (__mapIndex < __mapKeyCount) {
                // The chunk shares the caller's lists, so results need no copying back.
                _tmpInnerMap.put(_map.keyAt(__mapIndex), (ArrayList) _map.valueAt(__mapIndex));
                __tmpMapIndex++;
                if (__tmpMapIndex == 999) {
                    loadReadReceipts(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap(999);
                    __tmpMapIndex = 0;
                }
                __mapIndex++;
            }
            if (__tmpMapIndex > 0) {
                loadReadReceipts(_tmpInnerMap);
            }
            return;
        }
        // thread_id is both the lookup key and column 0 of the result.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `thread_id`,`message_id`,`user_id`,`read_at_timestamp` FROM `ReadReceiptEntity` WHERE `thread_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : (Iterable<String>) __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // With no thread_id column the method returns early and leaves the lists untouched;
            // the cursor still closes in finally.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "thread_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    final ArrayList<ReadReceiptEntity> _tmpRelation = (ArrayList) _map.getOrDefault(_tmpKey, null);
                    if (_tmpRelation != null) {
                        final ReadReceiptEntity _item_1;
                        final String _tmpThreadId;
                        if (_cursor.isNull(0)) {
                            _tmpThreadId = null;
                        } else {
                            _tmpThreadId = _cursor.getString(0);
                        }
                        final String _tmpMessageId;
                        if (_cursor.isNull(1)) {
                            _tmpMessageId = null;
                        } else {
                            _tmpMessageId = _cursor.getString(1);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(2)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(2);
                        }
                        final long _tmpReadAtTimestamp;
                        _tmpReadAtTimestamp = _cursor.getLong(3);
                        // The constructor takes the timestamp first and then the thread, message
                        // and user ids, an order different from the SELECT list.
                        _item_1 = new ReadReceiptEntity(_tmpReadAtTimestamp, _tmpThreadId, _tmpMessageId, _tmpUserId);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Looks up one message by message_id as a suspending call. CoroutinesRoom.execute runs the
     * ChatQueryTask (selector 0, given this DAO and the bound statement) inside a transaction on
     * Room's transaction dispatcher, and the CancellationSignal lets the query be cancelled along
     * with the coroutine. The return value is either the result or the coroutine-suspended marker,
     * as with any Kotlin suspend function called from Java.
     */
    public Object getMessageById(String id, Continuation<? super ChatMessageWithFlags> $completion) {
        final String _sql = "SELECT * FROM MessageEntity WHERE message_id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and message_id = NULL matches no row in SQL.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, true, _cancellationSignal, new ChatQueryTask(this, _statement, 0), $completion);
    }

    /**
     * Blocking lookup of one participant by userId; returns null when no row matches, and only the
     * first row when several do.
     */
    public ParticipantEntity getParticipantById(String id) {
        final String _sql = "SELECT * FROM ParticipantEntity WHERE userId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Room throws here if the thread is inside a suspending transaction, where a blocking
        // query must not run.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are found by name because SELECT * leaves their positions to the table
            // definition; getColumnIndexOrThrow throws IllegalArgumentException if one is missing.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWards = CursorUtil.getColumnIndexOrThrow(_cursor, "wards");
            final ParticipantEntity _result;
            if (_cursor.moveToFirst()) {
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpParticipantId;
                if (_cursor.isNull(_cursorIndexOfParticipantId)) {
                    _tmpParticipantId = null;
                } else {
                    _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpAvatarUrl;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                    _tmpAvatarUrl = null;
                } else {
                    _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpWards;
                if (_cursor.isNull(_cursorIndexOfWards)) {
                    _tmpWards = null;
                } else {
                    _tmpWards = _cursor.getString(_cursorIndexOfWards);
                }
                _result = new ParticipantEntity(_tmpUserId, _tmpParticipantId, _tmpFirstName, _tmpLastName, _tmpEmail, _tmpAvatarUrl, _tmpType, _tmpWards);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
