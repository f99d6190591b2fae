package app.chat.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.Association;
import app.entity.ChatFlagDetails;
import app.entity.ChatMessageEntity;
import app.entity.ParticipantCache;
import app.entity.ParticipantChatThreadCrossRef;
import app.entity.ParticipantEntity;
import app.entity.ReadReceiptEntity;
import app.entity.ReporterEntity;
import app.json.StringListParser;
import app.thread.ChatThreadEntity;

/**
 * Insertion adapter of the chat tables, picked by kind: 0 chats, 1 ParticipantEntity,
 * 2 ParticipantChatThreadCrossRef, 3 ReadReceiptEntity, 4 MessageEntity. A row whose key is
 * already stored replaces it.
 */
public final class ChatDaoHelper extends EntityInsertionAdapter<Object> {
    public final int kind;
    public final Object owner;
    private final StringListParser listParser = new StringListParser();
    private final ParticipantCache attachmentConverter = new ParticipantCache();

    public ChatDaoHelper(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `chats` (`chatThreadId`,`term_id`,`class_id`,`channel`,`title`,`attachment_count`,`last_message_content`,`last_message_send_at`,`unread_messages`,`unread_messages_count`,`total_participants`,`flagged_message`,`flagged`,`wards`,`sent_by`,`thread_type`,`last_message_read_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `ParticipantEntity` (`userId`,`participantId`,`first_name`,`last_name`,`email`,`avatar_url`,`type`,`wards`) VALUES (?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `ParticipantChatThreadCrossRef` (`chatThreadId`,`userId`) VALUES (?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `ReadReceiptEntity` (`thread_id`,`message_id`,`user_id`,`read_at_timestamp`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `MessageEntity` (`id`,`message_id`,`backendId`,`chat_thread_id`,`content`,`created_at`,`attachments`,`status`,`created_by`,`flagged`,`flag_id`,`messageType`,`visibility`,`translatedContent`,`translatedLanguage`,`association_id`,`title`,`association_type`,`flag_details_flag_status`,`flag_details_message_flag_id`,`flag_details_resolved_at`,`flag_details_resolution_type`,`flag_details_reporter_id`,`flag_details_reporter_first_name`,`flag_details_reporter_last_name`,`flag_details_reporter_friendly_id`,`flag_details_reporter_user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        switch (kind) {
            case 0:
                bindThread(statement, (ChatThreadEntity) value, listParser);
                return;
            case 1: {
                ParticipantEntity entity = (ParticipantEntity) value;
                bindString(statement, 1, entity.getUserId());
                bindString(statement, 2, entity.getId());
                bindString(statement, 3, entity.getFirstName());
                bindString(statement, 4, entity.getLastName());
                bindString(statement, 5, entity.getEmail());
                bindString(statement, 6, entity.getAvatarUrl());
                bindString(statement, 7, entity.getType());
                bindString(statement, 8, entity.getWards());
                return;
            }
            case 2: {
                ParticipantChatThreadCrossRef crossRef = (ParticipantChatThreadCrossRef) value;
                bindString(statement, 1, crossRef.getChatThreadId());
                bindString(statement, 2, crossRef.getUserId());
                return;
            }
            case 3: {
                ReadReceiptEntity receipt = (ReadReceiptEntity) value;
                bindString(statement, 1, receipt.getThreadId());
                bindString(statement, 2, receipt.getMessageId());
                bindString(statement, 3, receipt.getUserId());
                statement.bindLong(4, receipt.getReadAtTimestamp());
                return;
            }
            default:
                bindMessage(statement, (ChatMessageEntity) value, attachmentConverter);
        }
    }

    /**
     * Binds the chats columns in insert order; the update statement appends the key after them.
     */
    static void bindThread(SupportSQLiteStatement statement, ChatThreadEntity entity, StringListParser listParser) {
        bindString(statement, 1, entity.getId());
        bindString(statement, 2, entity.getTermId());
        bindString(statement, 3, entity.getClassId());
        bindString(statement, 4, entity.getChannel());
        bindString(statement, 5, entity.getTitle());
        statement.bindLong(6, entity.getAttachmentCount());
        bindString(statement, 7, entity.getLastMessageContent());
        bindString(statement, 8, entity.getLastMessageSendAt());
        statement.bindLong(9, entity.getUnreadMessages() ? 1L : 0L);
        statement.bindLong(10, entity.getUnreadMessagesCount());
        statement.bindLong(11, entity.getTotalParticipants());
        statement.bindLong(12, entity.getFlaggedMessage());
        statement.bindLong(13, entity.getFlagged() ? 1L : 0L);
        bindString(statement, 14, listParser.toJson(entity.getWards()));
        bindString(statement, 15, entity.getSentBy());
        bindString(statement, 16, entity.getThreadType());
        statement.bindLong(17, entity.getLastMessageReadAt());
    }

    /**
     * Binds the MessageEntity columns in insert order; the update statement appends the key.
     */
    static void bindMessage(SupportSQLiteStatement statement, ChatMessageEntity entity, ParticipantCache attachmentConverter) {
        statement.bindLong(1, entity.getId());
        bindString(statement, 2, entity.getMessageId());
        bindString(statement, 3, entity.getBackendId());
        bindString(statement, 4, entity.getThreadId());
        bindString(statement, 5, entity.getContent());
        bindString(statement, 6, entity.getCreatedAt());
        bindString(statement, 7, attachmentConverter.fromList(entity.getAttachments()));
        statement.bindLong(8, entity.getStatus());
        bindString(statement, 9, entity.getCreatedBy());
        statement.bindLong(10, entity.getFlagged() ? 1L : 0L);
        bindString(statement, 11, entity.getFlagId());
        bindString(statement, 12, entity.getMessageType());
        bindString(statement, 13, entity.getVisibility());
        bindString(statement, 14, entity.getTranslatedContent());
        bindString(statement, 15, entity.getTranslatedLanguage());
        Association association = entity.getAssociation();
        bindString(statement, 16, association == null ? null : association.getId());
        bindString(statement, 17, association == null ? null : association.getTitle());
        bindString(statement, 18, association == null ? null : association.getType());
        ChatFlagDetails flagDetails = entity.getFlagDetails();
        ReporterEntity reporter = flagDetails == null ? null : flagDetails.getReporter();
        bindString(statement, 19, flagDetails == null ? null : flagDetails.getFlagStatus());
        bindString(statement, 20, flagDetails == null ? null : flagDetails.getMessageFlagId());
        bindString(statement, 21, flagDetails == null ? null : flagDetails.getResolvedAt());
        bindString(statement, 22, flagDetails == null ? null : flagDetails.getResolutionType());
        bindString(statement, 23, reporter == null ? null : reporter.getId());
        bindString(statement, 24, reporter == null ? null : reporter.getFirstName());
        bindString(statement, 25, reporter == null ? null : reporter.getLastName());
        bindString(statement, 26, reporter == null ? null : reporter.getFriendlyId());
        bindString(statement, 27, reporter == null ? null : reporter.getUserId());
    }

    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
