/*
 * Holds Room adapters for threads, participants and their cross references, and loads participants
 * for many threads at once. loadParticipants takes a map from thread id to a list and runs one
 * join over the cross-reference table for all keys. It appends each matching participant to its
 * thread's list, and the caller reads the filled map afterwards. Maps with more than 999 keys are
 * split into batches that go through recursive calls.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.branelor.chat.provider.repository.local.MessagesListDB;

import java.util.ArrayList;
import java.util.Set;

import app.entity.ParticipantEntity;
import app.json.StringListParser;


public final class ParticipantsDao {
    /**
     * Parses stored ward lists; ChatCursorMapper uses it when it reads thread rows.
     */
    public final StringListParser listParser = new StringListParser();
    public final RoomDatabase database;
    public final ChatDaoHelper threadAdapter;
    public final ChatDaoHelper participantAdapter;
    public final ChatDaoHelper crossRefAdapter;
    public final ChatUpdateHelper threadUpdateAdapter;

    public ParticipantsDao(MessagesListDB messagesListDB) {
        this.database = messagesListDB;
        this.threadAdapter = new ChatDaoHelper(this, messagesListDB, 0);
        this.participantAdapter = new ChatDaoHelper(this, messagesListDB, 1);
        this.crossRefAdapter = new ChatDaoHelper(this, messagesListDB, 2);
        this.threadUpdateAdapter = new ChatUpdateHelper(this, messagesListDB, 2);
    }

    public final void loadParticipants(ArrayMap participantsByThread) {
        Set<String> keySet = (Set<String>) participantsByThread.keySet();
        // An empty map needs no query and is left unchanged.
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999.
        if (participantsByThread.size() > 999) {
            ArrayMap batch = new ArrayMap(999);
            int count = participantsByThread.size();
            int index = 0;
            int batchSize = 0;
            while (index < count) {
                batch.put((String) participantsByThread.keyAt(index), (ArrayList) participantsByThread.valueAt(index));
                index++;
                batchSize++;
                if (batchSize == 999) {
                    loadParticipants(batch);
                    batch = new ArrayMap(999);
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                loadParticipants(batch);
                return;
            }
            return;
        }
        StringBuilder queryBuilder = new StringBuilder("SELECT `ParticipantEntity`.`userId` AS `userId`,`ParticipantEntity`.`participantId` AS `participantId`,`ParticipantEntity`.`first_name` AS `first_name`,`ParticipantEntity`.`last_name` AS `last_name`,`ParticipantEntity`.`email` AS `email`,`ParticipantEntity`.`avatar_url` AS `avatar_url`,`ParticipantEntity`.`type` AS `type`,`ParticipantEntity`.`wards` AS `wards`,_junction.`chatThreadId` FROM `ParticipantChatThreadCrossRef` AS _junction INNER JOIN `ParticipantEntity` ON (_junction.`userId` = `ParticipantEntity`.`userId`) WHERE _junction.`chatThreadId` IN (");
        int size = keySet.size();
        // One ? is added per key, and the query is acquired with the same argument count, so the
        // keys bind to parameters 1 through size in iteration order.
        StringUtil.appendPlaceholders(queryBuilder, size);
        queryBuilder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(queryBuilder.toString(), size + 0);
        int argIndex = 1;
        for (String threadId : (Iterable<String>) keySet) {
            if (threadId == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, threadId);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Column 8 is the junction's chatThreadId, the ninth selected column, and it
                // decides which list the row goes to.
                String chatThreadId = cursor.getString(8);
                String wards = null;
                ArrayList participants = (ArrayList) participantsByThread.getOrDefault(chatThreadId, null);
                // Rows whose thread id has no list in the map are skipped.
                if (participants != null) {
                    // Indexes 0 to 7 follow the SELECT order, so changing the column list in the
                    // SQL means changing these indexes.
                    String userId = cursor.isNull(0) ? null : cursor.getString(0);
                    String participantId = cursor.isNull(1) ? null : cursor.getString(1);
                    String firstName = cursor.isNull(2) ? null : cursor.getString(2);
                    String lastName = cursor.isNull(3) ? null : cursor.getString(3);
                    String email = cursor.isNull(4) ? null : cursor.getString(4);
                    String avatarUrl = cursor.isNull(5) ? null : cursor.getString(5);
                    String type = cursor.isNull(6) ? null : cursor.getString(6);
                    if (!cursor.isNull(7)) {
                        wards = cursor.getString(7);
                    }
                    participants.add(new ParticipantEntity(userId, participantId, firstName, lastName, email, avatarUrl, type, wards));
                }
            }
        } finally {
            // The cursor is closed in finally even when building an entity throws.
            cursor.close();
        }
    }
}
