/*
 * Runs one of three Room read queries on the store's database and turns the cursor rows into
 * result objects, with the branch chosen by the kind value passed to the constructor. Kind 0
 * returns one message with its sender and the read receipts of its thread, kind 1 returns a list
 * built the same way from every row, and any other kind returns one chat thread with its
 * participant list. Each branch runs inside a transaction and walks the cursor twice: the first
 * pass collects keys into maps, store loader methods fill those maps, and the second pass builds
 * the results from the rows and the filled maps. Kinds 0 and other values release the query at the
 * end of call, while kind 1 keeps it until finalize. The store supplies the database, the
 * attachment and wards converters and the loader methods shared by all branches.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.entity.Association;
import app.entity.ChatFlagDetails;
import app.entity.ChatMessageEntity;
import app.entity.ChatMessageWithFlags;
import app.entity.ChatParticipantsDto;
import app.entity.ParticipantEntity;
import app.entity.ReporterEntity;
import app.thread.ChatThreadEntity;

/**
 * A Callable whose return type depends on kind: a ChatMessageWithFlags or null for 0, a list of
 * ChatMessageWithFlags for 1, and a ChatParticipantsDto or null for any other value.
 */
public final class ChatQueryTask implements Callable {
    /**
     * Selects the branch in both call and finalize; it is set once in the constructor and never
     * changes, so a task keeps the same behaviour for its whole life.
     */
    public final int kind;
    /**
     * Source of the database handle, the participantCache and listParser converters, and the
     * loadSenders, loadReadReceipts and loadThreadParticipants methods that fill the lookup maps.
     */
    public final ChatMessagesDao store;
    /**
     * Statement with its bound arguments; for kind 0 and other kinds call releases it in its
     * finally block, so such a task runs its query once, while kind 1 keeps it until finalize.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three arguments without checks; any int is accepted, and every value other than 0
     * or 1 runs the thread branch, for example 2 and -1 alike.
     */
    public ChatQueryTask(ChatMessagesDao chatMessagesDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.store = chatMessagesDao;
        this.query = roomSQLiteQuery;
    }

    /**
     * Kind 1 releases its query and returns without calling the superclass finalize; every other
     * kind has already released its query at the end of call, so only the inherited finalize runs
     * for them.
     */
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                // The list query is run repeatedly, so its statement is only released when this task is collected.
                this.query.release();
                return;
            default:
                // Kinds 0 and other values reach this line, and their query was already released
                // in call.
                super.finalize();
                return;
        }
    }

    /**
     * Dispatches on kind; each case returns from inside its try blocks, so no case falls through
     * to the next and the switch needs no break statements.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // Single message with its author and read receipts.
                RoomDatabase database = this.store.database;
                // The main query and the loader queries that follow all run in one transaction, so
                // the sender and receipt rows are read from the same database state as the message
                // rows.
                database.beginTransaction();
                try {
                    // Runs the query with no cancellation signal; the true flag lets Room copy the
                    // result into memory.
                    Cursor cursor = DBUtil.query(database, this.query, true, null);
                    try {
                        // Each lookup throws if the column is missing, so the query's select list
                        // has to name every column below, including the flag_details_ prefixed
                        // ones.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                        int backendIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backendId");
                        int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_thread_id");
                        int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_by");
                        int flaggedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flagged");
                        int flagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_id");
                        int messageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                        int visibilityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
                        int translatedContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translatedContent");
                        int translatedLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translatedLanguage");
                        int associationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "association_id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int associationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "association_type");
                        // The nine flag_details_ columns hold the flag details, and the last five
                        // of them hold the reporter nested inside those details.
                        int flagStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_flag_status");
                        int messageFlagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_message_flag_id");
                        int resolvedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_resolved_at");
                        int resolutionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_resolution_type");
                        int reporterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_id");
                        int reporterFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_first_name");
                        int reporterLastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_last_name");
                        int reporterFriendlyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_friendly_id");
                        int reporterUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_user_id");
                        // Keyed by the created_by string of each row; every value starts as null
                        // and is filled by loadSenders before the second pass reads it.
                        ArrayMap participants = new ArrayMap();
                        // Keyed by thread id, each key holding a new list that the second pass
                        // later hands to the result as that thread's receipts.
                        ArrayMap readReceipts = new ArrayMap();
                        // First pass: collect the keys of the related rows to load.
                        while (cursor.moveToNext()) {
                            // Rows with a null created_by add no key, and a sender who wrote
                            // several rows gives one key only, because map keys are unique.
                            if (!cursor.isNull(createdByIndex)) {
                                participants.put(cursor.getString(createdByIndex), null);
                            }
                            if (!cursor.isNull(threadIdIndex)) {
                                String threadKey = cursor.getString(threadIdIndex);
                                // The null check keeps the first list for a repeated thread id, so
                                // three rows in the same thread share one list instead of each
                                // replacing the last.
                                if (readReceipts.getOrDefault(threadKey, null) == null) {
                                    readReceipts.put(threadKey, new ArrayList());
                                }
                            }
                        }
                        // Rewinds to before the first row after the key pass has left the cursor
                        // past the last one.
                        cursor.moveToPosition(-1);
                        // Both loaders have to run after the key pass and before the mapping
                        // below, because the mapping reads senders and receipts back from these
                        // two maps.
                        this.store.loadSenders(participants);
                        this.store.loadReadReceipts(readReceipts);
                        ChatMessageWithFlags chatMessageWith;
                        // Only the first row is mapped and any later rows are ignored; an empty
                        // cursor makes the whole call return null.
                        if (cursor.moveToFirst()) {
                            ChatMessageEntity chatMessageEntity;
                            // The entity is null only when all 27 mapped columns are null; such a
                            // row still yields a wrapper, holding a null entity beside its sender
                            // and receipts.
                            if (cursor.isNull(idIndex) && cursor.isNull(messageIdIndex) && cursor.isNull(backendIdIndex)
                                    && cursor.isNull(threadIdIndex) && cursor.isNull(contentIndex)
                                    && cursor.isNull(createdAtIndex) && cursor.isNull(attachmentsIndex)
                                    && cursor.isNull(statusIndex) && cursor.isNull(createdByIndex)
                                    && cursor.isNull(flaggedIndex) && cursor.isNull(flagIdIndex)
                                    && cursor.isNull(messageTypeIndex) && cursor.isNull(visibilityIndex)
                                    && cursor.isNull(translatedContentIndex) && cursor.isNull(translatedLanguageIndex)
                                    && cursor.isNull(associationIdIndex) && cursor.isNull(titleIndex)
                                    && cursor.isNull(associationTypeIndex) && cursor.isNull(flagStatusIndex)
                                    && cursor.isNull(messageFlagIdIndex) && cursor.isNull(resolvedAtIndex)
                                    && cursor.isNull(resolutionTypeIndex) && cursor.isNull(reporterIdIndex)
                                    && cursor.isNull(reporterFirstNameIndex) && cursor.isNull(reporterLastNameIndex)
                                    && cursor.isNull(reporterFriendlyIdIndex) && cursor.isNull(reporterUserIdIndex)) {
                                chatMessageEntity = null;
                            } else {
                                // id, status and flagged are read without null checks, so a null
                                // in one of them reads as 0 on an SQLite cursor; flagged is true
                                // for any non-zero value, for example 2.
                                long id = cursor.getLong(idIndex);
                                String messageId = cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex);
                                String backendId = cursor.isNull(backendIdIndex) ? null : cursor.getString(backendIdIndex);
                                String threadId = cursor.isNull(threadIdIndex) ? null : cursor.getString(threadIdIndex);
                                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                                String attachmentsValue = cursor.isNull(attachmentsIndex) ? null : cursor.getString(attachmentsIndex);
                                // The attachments text, or null when the column is null, goes to
                                // participantCache.toList, and its result is stored as the
                                // attachment list.
                                List attachments = this.store.participantCache.toList(attachmentsValue);
                                int status = cursor.getInt(statusIndex);
                                String createdBy = cursor.isNull(createdByIndex) ? null : cursor.getString(createdByIndex);
                                boolean flagged = cursor.getInt(flaggedIndex) != 0;
                                String flagId = cursor.isNull(flagIdIndex) ? null : cursor.getString(flagIdIndex);
                                String messageType = cursor.isNull(messageTypeIndex) ? null : cursor.getString(messageTypeIndex);
                                String visibility = cursor.isNull(visibilityIndex) ? null : cursor.getString(visibilityIndex);
                                String translatedContent = cursor.isNull(translatedContentIndex) ? null : cursor.getString(translatedContentIndex);
                                String translatedLanguage = cursor.isNull(translatedLanguageIndex) ? null : cursor.getString(translatedLanguageIndex);
                                String associationId = cursor.isNull(associationIdIndex) ? null : cursor.getString(associationIdIndex);
                                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                                String associationType = cursor.isNull(associationTypeIndex) ? null : cursor.getString(associationTypeIndex);
                                // The association is always built, even when its three columns are
                                // all null, unlike the flag details and reporter below.
                                Association association = new Association(associationId, title, associationType);
                                ChatFlagDetails chatFlagDetails;
                                // Flag details are null only when all nine flag_details_ columns
                                // are null; a row with just flag_details_flag_status set gets
                                // details with that status, three null fields and a null reporter.
                                if (cursor.isNull(flagStatusIndex) && cursor.isNull(messageFlagIdIndex)
                                        && cursor.isNull(resolvedAtIndex) && cursor.isNull(resolutionTypeIndex)
                                        && cursor.isNull(reporterIdIndex) && cursor.isNull(reporterFirstNameIndex)
                                        && cursor.isNull(reporterLastNameIndex) && cursor.isNull(reporterFriendlyIdIndex)
                                        && cursor.isNull(reporterUserIdIndex)) {
                                    chatFlagDetails = null;
                                } else {
                                    String flagStatus = cursor.isNull(flagStatusIndex) ? null : cursor.getString(flagStatusIndex);
                                    String messageFlagId = cursor.isNull(messageFlagIdIndex) ? null : cursor.getString(messageFlagIdIndex);
                                    String resolvedAt = cursor.isNull(resolvedAtIndex) ? null : cursor.getString(resolvedAtIndex);
                                    String resolutionType = cursor.isNull(resolutionTypeIndex) ? null : cursor.getString(resolutionTypeIndex);
                                    ReporterEntity reporterEntity;
                                    // The reporter is null only when its five columns are all
                                    // null; one non-null column, such as the first name, is enough
                                    // to build it with the other four fields null.
                                    if (cursor.isNull(reporterIdIndex) && cursor.isNull(reporterFirstNameIndex)
                                            && cursor.isNull(reporterLastNameIndex) && cursor.isNull(reporterFriendlyIdIndex)
                                            && cursor.isNull(reporterUserIdIndex)) {
                                        reporterEntity = null;
                                    } else {
                                        String reporterId = cursor.isNull(reporterIdIndex) ? null : cursor.getString(reporterIdIndex);
                                        String reporterFirstName = cursor.isNull(reporterFirstNameIndex) ? null : cursor.getString(reporterFirstNameIndex);
                                        String reporterLastName = cursor.isNull(reporterLastNameIndex) ? null : cursor.getString(reporterLastNameIndex);
                                        String reporterFriendlyId = cursor.isNull(reporterFriendlyIdIndex) ? null : cursor.getString(reporterFriendlyIdIndex);
                                        String reporterUserId = cursor.isNull(reporterUserIdIndex) ? null : cursor.getString(reporterUserIdIndex);
                                        reporterEntity = new ReporterEntity(reporterId, reporterFirstName, reporterLastName, reporterFriendlyId, reporterUserId);
                                    }
                                    chatFlagDetails = new ChatFlagDetails(flagStatus, messageFlagId, resolvedAt, resolutionType, reporterEntity);
                                }
                                chatMessageEntity = new ChatMessageEntity(id, messageId, backendId, threadId, content, createdAt, attachments, association, status, createdBy, flagged, flagId, chatFlagDetails, messageType, visibility, translatedContent, translatedLanguage);
                            }
                            // The sender comes from the map filled by loadSenders; it is null when
                            // the row's created_by is null or the map holds no participant for
                            // that key.
                            ParticipantEntity participantEntity = !cursor.isNull(createdByIndex) ? (ParticipantEntity) participants.getOrDefault(cursor.getString(createdByIndex), null) : null;
                            // Looks up the receipt list by the row's thread id in the map that
                            // loadReadReceipts filled.
                            ArrayList receipts = !cursor.isNull(threadIdIndex) ? (ArrayList) readReceipts.getOrDefault(cursor.getString(threadIdIndex), null) : null;
                            // A null thread id or a missing entry falls back to an empty list, so
                            // the wrapper never holds null receipts.
                            if (receipts == null) {
                                receipts = new ArrayList();
                            }
                            chatMessageWith = new ChatMessageWithFlags(chatMessageEntity, participantEntity, receipts);
                        } else {
                            chatMessageWith = null;
                        }
                        // Marks the transaction successful just before returning; if any step
                        // above throws, this line is skipped and endTransaction below ends it
                        // without that mark.
                        database.setTransactionSuccessful();
                        return chatMessageWith;
                    } finally {
                        cursor.close();
                        // Runs even when mapping throws, closing the cursor first and releasing
                        // the query after, both before the transaction ends in the outer finally.
                        this.query.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Maps columns exactly as kind 0 does, but turns every row into a result and leaves
            // the query unreleased.
            case 1: {
                // All messages with their authors and read receipts.
                RoomDatabase database = this.store.database;
                // Same single transaction as kind 0, covering the list query and both loader
                // queries.
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, this.query, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
                        int backendIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backendId");
                        int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chat_thread_id");
                        int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int attachmentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_by");
                        int flaggedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flagged");
                        int flagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_id");
                        int messageTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
                        int visibilityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
                        int translatedContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translatedContent");
                        int translatedLanguageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translatedLanguage");
                        int associationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "association_id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int associationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "association_type");
                        int flagStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_flag_status");
                        int messageFlagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_message_flag_id");
                        int resolvedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_resolved_at");
                        int resolutionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_resolution_type");
                        int reporterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_id");
                        int reporterFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_first_name");
                        int reporterLastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_last_name");
                        int reporterFriendlyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_friendly_id");
                        int reporterUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_user_id");
                        // Filled from the sender keys of all rows, so one loadSenders call serves
                        // the whole list instead of one call per message.
                        ArrayMap participants = new ArrayMap();
                        // One receipt list per distinct thread id, shared later by every message
                        // row of that thread.
                        ArrayMap readReceipts = new ArrayMap();
                        // First pass: collect the keys of the related rows to load.
                        while (cursor.moveToNext()) {
                            if (!cursor.isNull(createdByIndex)) {
                                participants.put(cursor.getString(createdByIndex), null);
                            }
                            if (!cursor.isNull(threadIdIndex)) {
                                String threadKey = cursor.getString(threadIdIndex);
                                if (readReceipts.getOrDefault(threadKey, null) == null) {
                                    readReceipts.put(threadKey, new ArrayList());
                                }
                            }
                        }
                        // The second pass below uses moveToNext, so without this rewind it would
                        // start after the last row and return an empty list.
                        cursor.moveToPosition(-1);
                        // Loading happens once for all collected keys, between the two passes,
                        // because the second pass only reads the filled maps.
                        this.store.loadSenders(participants);
                        this.store.loadReadReceipts(readReceipts);
                        // Presized to the row count; results keep the cursor's row order, and an
                        // empty cursor yields an empty list rather than null.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            ChatMessageEntity chatMessageEntity;
                            // An all-null row still adds a wrapper with a null entity, so the list
                            // length equals the row count, for example five rows give five
                            // elements.
                            if (cursor.isNull(idIndex) && cursor.isNull(messageIdIndex) && cursor.isNull(backendIdIndex)
                                    && cursor.isNull(threadIdIndex) && cursor.isNull(contentIndex)
                                    && cursor.isNull(createdAtIndex) && cursor.isNull(attachmentsIndex)
                                    && cursor.isNull(statusIndex) && cursor.isNull(createdByIndex)
                                    && cursor.isNull(flaggedIndex) && cursor.isNull(flagIdIndex)
                                    && cursor.isNull(messageTypeIndex) && cursor.isNull(visibilityIndex)
                                    && cursor.isNull(translatedContentIndex) && cursor.isNull(translatedLanguageIndex)
                                    && cursor.isNull(associationIdIndex) && cursor.isNull(titleIndex)
                                    && cursor.isNull(associationTypeIndex) && cursor.isNull(flagStatusIndex)
                                    && cursor.isNull(messageFlagIdIndex) && cursor.isNull(resolvedAtIndex)
                                    && cursor.isNull(resolutionTypeIndex) && cursor.isNull(reporterIdIndex)
                                    && cursor.isNull(reporterFirstNameIndex) && cursor.isNull(reporterLastNameIndex)
                                    && cursor.isNull(reporterFriendlyIdIndex) && cursor.isNull(reporterUserIdIndex)) {
                                chatMessageEntity = null;
                            } else {
                                // As in kind 0, id, status and flagged are read without null
                                // checks, so a null reads as 0 and flagged is false only for 0.
                                long id = cursor.getLong(idIndex);
                                String messageId = cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex);
                                String backendId = cursor.isNull(backendIdIndex) ? null : cursor.getString(backendIdIndex);
                                String threadId = cursor.isNull(threadIdIndex) ? null : cursor.getString(threadIdIndex);
                                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                                String attachmentsValue = cursor.isNull(attachmentsIndex) ? null : cursor.getString(attachmentsIndex);
                                // Each row's attachments text, or null, is converted separately
                                // through participantCache.toList.
                                List attachments = this.store.participantCache.toList(attachmentsValue);
                                int status = cursor.getInt(statusIndex);
                                String createdBy = cursor.isNull(createdByIndex) ? null : cursor.getString(createdByIndex);
                                boolean flagged = cursor.getInt(flaggedIndex) != 0;
                                String flagId = cursor.isNull(flagIdIndex) ? null : cursor.getString(flagIdIndex);
                                String messageType = cursor.isNull(messageTypeIndex) ? null : cursor.getString(messageTypeIndex);
                                String visibility = cursor.isNull(visibilityIndex) ? null : cursor.getString(visibilityIndex);
                                String translatedContent = cursor.isNull(translatedContentIndex) ? null : cursor.getString(translatedContentIndex);
                                String translatedLanguage = cursor.isNull(translatedLanguageIndex) ? null : cursor.getString(translatedLanguageIndex);
                                String associationId = cursor.isNull(associationIdIndex) ? null : cursor.getString(associationIdIndex);
                                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                                String associationType = cursor.isNull(associationTypeIndex) ? null : cursor.getString(associationTypeIndex);
                                // Built for every non-empty row, even with all three association
                                // columns null.
                                Association association = new Association(associationId, title, associationType);
                                ChatFlagDetails chatFlagDetails;
                                // Null details only when all nine flag_details_ columns are null,
                                // with the reporter decided the same way by its five columns.
                                if (cursor.isNull(flagStatusIndex) && cursor.isNull(messageFlagIdIndex)
                                        && cursor.isNull(resolvedAtIndex) && cursor.isNull(resolutionTypeIndex)
                                        && cursor.isNull(reporterIdIndex) && cursor.isNull(reporterFirstNameIndex)
                                        && cursor.isNull(reporterLastNameIndex) && cursor.isNull(reporterFriendlyIdIndex)
                                        && cursor.isNull(reporterUserIdIndex)) {
                                    chatFlagDetails = null;
                                } else {
                                    String flagStatus = cursor.isNull(flagStatusIndex) ? null : cursor.getString(flagStatusIndex);
                                    String messageFlagId = cursor.isNull(messageFlagIdIndex) ? null : cursor.getString(messageFlagIdIndex);
                                    String resolvedAt = cursor.isNull(resolvedAtIndex) ? null : cursor.getString(resolvedAtIndex);
                                    String resolutionType = cursor.isNull(resolutionTypeIndex) ? null : cursor.getString(resolutionTypeIndex);
                                    ReporterEntity reporterEntity;
                                    if (cursor.isNull(reporterIdIndex) && cursor.isNull(reporterFirstNameIndex)
                                            && cursor.isNull(reporterLastNameIndex) && cursor.isNull(reporterFriendlyIdIndex)
                                            && cursor.isNull(reporterUserIdIndex)) {
                                        reporterEntity = null;
                                    } else {
                                        String reporterId = cursor.isNull(reporterIdIndex) ? null : cursor.getString(reporterIdIndex);
                                        String reporterFirstName = cursor.isNull(reporterFirstNameIndex) ? null : cursor.getString(reporterFirstNameIndex);
                                        String reporterLastName = cursor.isNull(reporterLastNameIndex) ? null : cursor.getString(reporterLastNameIndex);
                                        String reporterFriendlyId = cursor.isNull(reporterFriendlyIdIndex) ? null : cursor.getString(reporterFriendlyIdIndex);
                                        String reporterUserId = cursor.isNull(reporterUserIdIndex) ? null : cursor.getString(reporterUserIdIndex);
                                        reporterEntity = new ReporterEntity(reporterId, reporterFirstName, reporterLastName, reporterFriendlyId, reporterUserId);
                                    }
                                    chatFlagDetails = new ChatFlagDetails(flagStatus, messageFlagId, resolvedAt, resolutionType, reporterEntity);
                                }
                                chatMessageEntity = new ChatMessageEntity(id, messageId, backendId, threadId, content, createdAt, attachments, association, status, createdBy, flagged, flagId, chatFlagDetails, messageType, visibility, translatedContent, translatedLanguage);
                            }
                            // Every row by the same sender receives the same participant object
                            // taken from the map.
                            ParticipantEntity participantEntity = !cursor.isNull(createdByIndex) ? (ParticipantEntity) participants.getOrDefault(cursor.getString(createdByIndex), null) : null;
                            // Rows of the same thread get the same list instance, so two messages
                            // in one thread point to one shared receipt list.
                            ArrayList receipts = !cursor.isNull(threadIdIndex) ? (ArrayList) readReceipts.getOrDefault(cursor.getString(threadIdIndex), null) : null;
                            // A null thread id or a thread without an entry gets its own new empty
                            // list.
                            if (receipts == null) {
                                receipts = new ArrayList();
                            }
                            arrayList.add(new ChatMessageWithFlags(chatMessageEntity, participantEntity, receipts));
                        }
                        // Reached only after every row is mapped; an exception on any row leaves
                        // the transaction without the success mark.
                        database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // Only the cursor is closed here; the query stays usable for later calls
                        // and is released in finalize.
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Every kind other than 0 and 1 lands here and reads one chat thread with its
            // participants.
            default: {
                // Single chat thread with its participants.
                RoomDatabase database = this.store.database;
                database.beginTransaction();
                try {
                    // Same query call as the message branches, with the true flag and no
                    // cancellation signal.
                    Cursor cursor = DBUtil.query(database, this.query, true, null);
                    try {
                        // Each lookup throws if the column is missing, so the thread query must
                        // select all seventeen of these columns.
                        int chatThreadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chatThreadId");
                        int termIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "term_id");
                        int classIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "class_id");
                        int channelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int attachmentCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_count");
                        int lastMessageContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_content");
                        int lastMessageSendAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_send_at");
                        int unreadMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread_messages");
                        int unreadMessagesCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread_messages_count");
                        int totalParticipantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_participants");
                        int flaggedMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flagged_message");
                        int flaggedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flagged");
                        int wardsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wards");
                        int sentByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sent_by");
                        int threadTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_type");
                        int lastMessageReadAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_message_read_at");
                        // Keyed by chatThreadId, each key holding a list that
                        // loadThreadParticipants fills before the second pass.
                        ArrayMap threadParticipants = new ArrayMap();
                        // First pass: collect the thread ids whose participants are loaded.
                        while (cursor.moveToNext()) {
                            // Read without a null check, so a null chatThreadId becomes a null
                            // key, which the map accepts as an ordinary key.
                            String threadKey = cursor.getString(chatThreadIdIndex);
                            // A repeated thread id keeps its first list, so duplicate rows share
                            // one participant list.
                            if (threadParticipants.getOrDefault(threadKey, null) == null) {
                                threadParticipants.put(threadKey, new ArrayList());
                            }
                        }
                        // Rewinds after the key pass; moveToFirst below would also reposition the
                        // cursor on its own.
                        cursor.moveToPosition(-1);
                        // Must run between the two passes, because the participant list below is
                        // read back from this map.
                        this.store.loadThreadParticipants(threadParticipants);
                        ChatParticipantsDto chatParticipantsDto;
                        // Only the first row becomes the result; an empty cursor makes the call
                        // return null.
                        if (cursor.moveToFirst()) {
                            String chatThreadId = cursor.isNull(chatThreadIdIndex) ? null : cursor.getString(chatThreadIdIndex);
                            String termId = cursor.isNull(termIdIndex) ? null : cursor.getString(termIdIndex);
                            String classId = cursor.isNull(classIdIndex) ? null : cursor.getString(classIdIndex);
                            String channel = cursor.isNull(channelIndex) ? null : cursor.getString(channelIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            // The integer and flag columns are read without null checks, so a null
                            // reads as 0; both boolean columns are true for any non-zero value.
                            int attachmentCount = cursor.getInt(attachmentCountIndex);
                            String lastMessageContent = cursor.isNull(lastMessageContentIndex) ? null : cursor.getString(lastMessageContentIndex);
                            String lastMessageSendAt = cursor.isNull(lastMessageSendAtIndex) ? null : cursor.getString(lastMessageSendAtIndex);
                            boolean unreadMessages = cursor.getInt(unreadMessagesIndex) != 0;
                            int unreadMessagesCount = cursor.getInt(unreadMessagesCountIndex);
                            int totalParticipants = cursor.getInt(totalParticipantsIndex);
                            int flaggedMessage = cursor.getInt(flaggedMessageIndex);
                            boolean flagged = cursor.getInt(flaggedIndex) != 0;
                            String wardsValue = cursor.isNull(wardsIndex) ? null : cursor.getString(wardsIndex);
                            // The wards text, or null when the column is null, goes to
                            // listParser.parseStringList, and its result is stored as the wards
                            // list.
                            List wards = this.store.listParser.parseStringList(wardsValue);
                            String sentBy;
                            if (cursor.isNull(sentByIndex)) {
                                sentBy = null;
                            } else {
                                sentBy = cursor.getString(sentByIndex);
                            }
                            String threadType;
                            if (cursor.isNull(threadTypeIndex)) {
                                threadType = null;
                            } else {
                                threadType = cursor.getString(threadTypeIndex);
                            }
                            // last_message_read_at is read with getLong and no null check, so a
                            // null reads as 0.
                            ChatThreadEntity chatThreadEntity = new ChatThreadEntity(chatThreadId, termId, classId, channel, title, attachmentCount, lastMessageContent, lastMessageSendAt, unreadMessages, unreadMessagesCount, totalParticipants, flaggedMessage, flagged, wards, sentBy, threadType, cursor.getLong(lastMessageReadAtIndex));
                            // Looks the list up again by chatThreadId and falls back to an empty
                            // list when loading left none for that key.
                            ArrayList participantList = (ArrayList) threadParticipants.getOrDefault(cursor.getString(chatThreadIdIndex), null);
                            if (participantList == null) {
                                participantList = new ArrayList();
                            }
                            chatParticipantsDto = new ChatParticipantsDto(chatThreadEntity, participantList);
                        } else {
                            chatParticipantsDto = null;
                        }
                        // Marks success just before returning, so a failure in mapping or loading
                        // ends the transaction without the mark.
                        database.setTransactionSuccessful();
                        return chatParticipantsDto;
                    } finally {
                        cursor.close();
                        // Releases the query after closing the cursor, even on failure, so this
                        // task runs its query once; the transaction ends after both steps.
                        this.query.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
