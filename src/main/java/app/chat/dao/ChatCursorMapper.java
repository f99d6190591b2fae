/*
 * Turns each page of Room query rows into result objects for a limit/offset paging source, in one
 * of two layouts chosen by mode. Mode 0 reads chat thread rows and attaches each thread's
 * participants. Any other mode reads message rows joined with association and flag details, then
 * attaches a sender and the thread's participant list. Both layouts pass over the same cursor
 * twice: the first pass gathers keys into ArrayMaps, the DAO held in owner fills them in bulk, and
 * the second pass builds one result per row from the filled maps.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import app.entity.Association;
import app.entity.ChatFlagDetails;
import app.entity.ChatMessageEntity;
import app.entity.ChatMessageWithFlags;
import app.entity.ChatParticipantsDto;
import app.entity.ParticipantEntity;
import app.entity.ReporterEntity;
import app.thread.ChatThreadEntity;


/**
 * LimitOffsetPagingSource runs the query for each page and hands the resulting cursor to
 * convertRows.
 */
public final class ChatCursorMapper extends LimitOffsetPagingSource {
    public final int mode;
    /**
     * Cast to ParticipantsDao in mode 0 and to ChatMessagesDao otherwise, so its type must match
     * mode.
     */
    public final Object owner;

    public ChatCursorMapper(Object owner, RoomSQLiteQuery query, RoomDatabase database, String[] tables, int mode) {
        super(query, database, tables);
        this.mode = mode;
        this.owner = owner;
    }

    @Override // androidx.room.paging.LimitOffsetPagingSource
    public final ArrayList convertRows(Cursor cursor) {
        int mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                // getColumnIndexOrThrow throws when the query lacks a named column, so renaming a
                // column in the SQL needs the same rename here.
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
                // Maps each thread id to a list that loadParticipants fills; a thread that appears
                // on several rows gets one key and is looked up once.
                ArrayMap participantsByThread = new ArrayMap();
                // First pass: collect the thread ids whose participants are loaded in one query.
                while (cursor.moveToNext()) {
                    String threadId = cursor.getString(chatThreadIdIndex);
                    // A null result means the key is absent, so a repeated thread id keeps its
                    // existing list.
                    if ((ArrayList) participantsByThread.getOrDefault(threadId, null) == null) {
                        participantsByThread.put(threadId, new ArrayList());
                    }
                }
                // Rewinds to before the first row so the second pass sees every row again.
                cursor.moveToPosition(-1);
                ParticipantsDao participantsDao = (ParticipantsDao) owner;
                // Must run between the passes, because it fills the lists that the second pass
                // reads back out of participantsByThread.
                participantsDao.loadParticipants(participantsByThread);
                ArrayList threads = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Text columns go through isNull so that SQL NULL becomes a Java null.
                    String chatThreadId = cursor.isNull(chatThreadIdIndex) ? null : cursor.getString(chatThreadIdIndex);
                    String termId = cursor.isNull(termIdIndex) ? null : cursor.getString(termIdIndex);
                    String classId = cursor.isNull(classIdIndex) ? null : cursor.getString(classIdIndex);
                    String channel = cursor.isNull(channelIndex) ? null : cursor.getString(channelIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    int attachmentCount = cursor.getInt(attachmentCountIndex);
                    String lastMessageContent = cursor.isNull(lastMessageContentIndex) ? null : cursor.getString(lastMessageContentIndex);
                    String lastMessageSendAt = cursor.isNull(lastMessageSendAtIndex) ? null : cursor.getString(lastMessageSendAtIndex);
                    // Integer columns used as booleans are true for any non-zero value.
                    boolean unreadMessages = cursor.getInt(unreadMessagesIndex) != 0;
                    int unreadMessagesCount = cursor.getInt(unreadMessagesCountIndex);
                    int totalParticipants = cursor.getInt(totalParticipantsIndex);
                    int flaggedMessage = cursor.getInt(flaggedMessageIndex);
                    boolean flagged = cursor.getInt(flaggedIndex) != 0;
                    String wards = cursor.isNull(wardsIndex) ? null : cursor.getString(wardsIndex);
                    // The wards text is turned into a List by the DAO's parser; a NULL column
                    // reaches the parser as null.
                    List wardList = participantsDao.listParser.parseStringList(wards);
                    String sentBy = cursor.isNull(sentByIndex) ? null : cursor.getString(sentByIndex);
                    String threadType = cursor.isNull(threadTypeIndex) ? null : cursor.getString(threadTypeIndex);
                    long lastMessageReadAt = cursor.getLong(lastMessageReadAtIndex);
                    ChatThreadEntity chatThreadEntity = new ChatThreadEntity(chatThreadId, termId, classId, channel, title, attachmentCount, lastMessageContent, lastMessageSendAt, unreadMessages, unreadMessagesCount, totalParticipants, flaggedMessage, flagged, wardList, sentBy, threadType, lastMessageReadAt);
                    // Falls back to an empty list when the map has no entry for this id, so the
                    // DTO never gets a null participant list.
                    ArrayList participants = (ArrayList) participantsByThread.getOrDefault(cursor.getString(chatThreadIdIndex), null);
                    if (participants == null) {
                        participants = new ArrayList<>();
                    }
                    // Each row yields exactly one DTO, so the page holds one entry per cursor row,
                    // in cursor order.
                    threads.add(new ChatParticipantsDto(chatThreadEntity, participants));
                }
                return threads;
            }
            default: {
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
                // The association title is read from the plain column title, not from a prefixed
                // one.
                int associationTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int associationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "association_type");
                // Columns prefixed flag_details_ belong to the embedded flag details and its
                // nested reporter; their all-NULL checks below decide whether those objects are
                // built.
                int flagStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_flag_status");
                int messageFlagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_message_flag_id");
                int resolvedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_resolved_at");
                int resolutionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_resolution_type");
                int reporterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_id");
                int reporterFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_first_name");
                int reporterLastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_last_name");
                int reporterFriendlyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_friendly_id");
                int reporterUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag_details_reporter_user_id");
                // senders is keyed by creator id with null placeholders, and the second pass reads
                // ParticipantEntity values from it after loadSenders. threadParticipants maps
                // thread ids to lists that are read back after loadReadReceipts.
                ArrayMap senders = new ArrayMap();
                ArrayMap threadParticipants = new ArrayMap();
                // First pass: collect sender ids and thread ids for the related lookups.
                while (cursor.moveToNext()) {
                    // A row with a NULL creator or thread id adds no key; that row later gets a
                    // null sender or an empty participant list.
                    if (!cursor.isNull(createdByIndex)) {
                        senders.put(cursor.getString(createdByIndex), null);
                    }
                    if (!cursor.isNull(threadIdIndex)) {
                        String threadId = cursor.getString(threadIdIndex);
                        if (((ArrayList) threadParticipants.getOrDefault(threadId, null)) == null) {
                            threadParticipants.put(threadId, new ArrayList());
                        }
                    }
                }
                cursor.moveToPosition(-1);
                ChatMessagesDao chatMessagesDao = (ChatMessagesDao) owner;
                // Both bulk loads run between the passes so that the lookups in the second pass
                // see their results.
                chatMessagesDao.loadSenders(senders);
                chatMessagesDao.loadReadReceipts(threadParticipants);
                ArrayList messages = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    ChatMessageEntity message;
                    // When every mapped column of the row is NULL, no entity is built and message
                    // stays null, but the row still adds a ChatMessageWithFlags.
                    if (cursor.isNull(idIndex) && cursor.isNull(messageIdIndex) && cursor.isNull(backendIdIndex) && cursor.isNull(threadIdIndex)
                            && cursor.isNull(contentIndex) && cursor.isNull(createdAtIndex) && cursor.isNull(attachmentsIndex) && cursor.isNull(statusIndex)
                            && cursor.isNull(createdByIndex) && cursor.isNull(flaggedIndex) && cursor.isNull(flagIdIndex) && cursor.isNull(messageTypeIndex)
                            && cursor.isNull(visibilityIndex) && cursor.isNull(translatedContentIndex) && cursor.isNull(translatedLanguageIndex)
                            && cursor.isNull(associationIdIndex) && cursor.isNull(associationTitleIndex) && cursor.isNull(associationTypeIndex)
                            && cursor.isNull(flagStatusIndex) && cursor.isNull(messageFlagIdIndex) && cursor.isNull(resolvedAtIndex)
                            && cursor.isNull(resolutionTypeIndex) && cursor.isNull(reporterIdIndex) && cursor.isNull(reporterFirstNameIndex)
                            && cursor.isNull(reporterLastNameIndex) && cursor.isNull(reporterFriendlyIdIndex) && cursor.isNull(reporterUserIdIndex)) {
                        message = null;
                    } else {
                        long id = cursor.getLong(idIndex);
                        String messageId = cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex);
                        String backendId = cursor.isNull(backendIdIndex) ? null : cursor.getString(backendIdIndex);
                        String chatThreadId = cursor.isNull(threadIdIndex) ? null : cursor.getString(threadIdIndex);
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        String attachments = cursor.isNull(attachmentsIndex) ? null : cursor.getString(attachmentsIndex);
                        // The attachments text, null included, is turned into a list by the DAO's
                        // participantCache converter.
                        List attachmentList = chatMessagesDao.participantCache.toList(attachments);
                        int status = cursor.getInt(statusIndex);
                        String createdBy = cursor.isNull(createdByIndex) ? null : cursor.getString(createdByIndex);
                        boolean flagged = cursor.getInt(flaggedIndex) != 0;
                        String flagId = cursor.isNull(flagIdIndex) ? null : cursor.getString(flagIdIndex);
                        String messageType = cursor.isNull(messageTypeIndex) ? null : cursor.getString(messageTypeIndex);
                        String visibility = cursor.isNull(visibilityIndex) ? null : cursor.getString(visibilityIndex);
                        String translatedContent = cursor.isNull(translatedContentIndex) ? null : cursor.getString(translatedContentIndex);
                        String translatedLanguage = cursor.isNull(translatedLanguageIndex) ? null : cursor.getString(translatedLanguageIndex);
                        String associationId = cursor.isNull(associationIdIndex) ? null : cursor.getString(associationIdIndex);
                        String associationTitle = cursor.isNull(associationTitleIndex) ? null : cursor.getString(associationTitleIndex);
                        String associationType = cursor.isNull(associationTypeIndex) ? null : cursor.getString(associationTypeIndex);
                        // The association is always built, even when all three of its columns are
                        // NULL.
                        Association association = new Association(associationId, associationTitle, associationType);
                        ChatFlagDetails flagDetails;
                        // Flag details are null only when all nine flag_details_ columns are NULL.
                        // A row carrying only a flag status still gets an object, with its other
                        // fields null.
                        if (cursor.isNull(flagStatusIndex) && cursor.isNull(messageFlagIdIndex) && cursor.isNull(resolvedAtIndex)
                                && cursor.isNull(resolutionTypeIndex) && cursor.isNull(reporterIdIndex) && cursor.isNull(reporterFirstNameIndex)
                                && cursor.isNull(reporterLastNameIndex) && cursor.isNull(reporterFriendlyIdIndex) && cursor.isNull(reporterUserIdIndex)) {
                            flagDetails = null;
                        } else {
                            String flagStatus = cursor.isNull(flagStatusIndex) ? null : cursor.getString(flagStatusIndex);
                            String messageFlagId = cursor.isNull(messageFlagIdIndex) ? null : cursor.getString(messageFlagIdIndex);
                            String resolvedAt = cursor.isNull(resolvedAtIndex) ? null : cursor.getString(resolvedAtIndex);
                            String resolutionType = cursor.isNull(resolutionTypeIndex) ? null : cursor.getString(resolutionTypeIndex);
                            ReporterEntity reporter;
                            // The reporter follows the same rule over its five columns: a row with
                            // a flag status but no reporter columns gets flag details whose
                            // reporter is null.
                            if (cursor.isNull(reporterIdIndex) && cursor.isNull(reporterFirstNameIndex) && cursor.isNull(reporterLastNameIndex)
                                    && cursor.isNull(reporterFriendlyIdIndex) && cursor.isNull(reporterUserIdIndex)) {
                                reporter = null;
                            } else {
                                String reporterId = cursor.isNull(reporterIdIndex) ? null : cursor.getString(reporterIdIndex);
                                String reporterFirstName = cursor.isNull(reporterFirstNameIndex) ? null : cursor.getString(reporterFirstNameIndex);
                                String reporterLastName = cursor.isNull(reporterLastNameIndex) ? null : cursor.getString(reporterLastNameIndex);
                                String reporterFriendlyId = cursor.isNull(reporterFriendlyIdIndex) ? null : cursor.getString(reporterFriendlyIdIndex);
                                String reporterUserId = cursor.isNull(reporterUserIdIndex) ? null : cursor.getString(reporterUserIdIndex);
                                reporter = new ReporterEntity(reporterId, reporterFirstName, reporterLastName, reporterFriendlyId, reporterUserId);
                            }
                            flagDetails = new ChatFlagDetails(flagStatus, messageFlagId, resolvedAt, resolutionType, reporter);
                        }
                        message = new ChatMessageEntity(id, messageId, backendId, chatThreadId, content, createdAt, attachmentList, association, status, createdBy, flagged, flagId, flagDetails, messageType, visibility, translatedContent, translatedLanguage);
                    }
                    ParticipantEntity sender;
                    // The sender is found by creator id; a missing id, or a key whose value was
                    // never replaced, leaves sender null.
                    if (!cursor.isNull(createdByIndex)) {
                        sender = (ParticipantEntity) senders.getOrDefault(cursor.getString(createdByIndex), null);
                    } else {
                        sender = null;
                    }
                    ArrayList participants;
                    if (!cursor.isNull(threadIdIndex)) {
                        participants = (ArrayList) threadParticipants.getOrDefault(cursor.getString(threadIdIndex), null);
                    } else {
                        participants = null;
                    }
                    // Participants are never null in the result, because an absent thread id falls
                    // back to an empty list.
                    if (participants == null) {
                        participants = new ArrayList<>();
                    }
                    messages.add(new ChatMessageWithFlags(message, sender, participants));
                }
                return messages;
            }
        }
    }
}
