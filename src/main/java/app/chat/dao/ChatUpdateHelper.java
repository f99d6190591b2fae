package app.chat.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.ChatMessageEntity;
import app.entity.ParticipantCache;
import app.json.StringListParser;
import app.thread.ChatThreadEntity;

/**
 * Update and deletion adapter of the chat tables, picked by kind: 0 deletes a chats row,
 * 1 updates a MessageEntity row by its id, 2 updates a chats row by its chatThreadId.
 */
public final class ChatUpdateHelper extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;
    public final Object owner;
    private final StringListParser listParser = new StringListParser();
    private final ParticipantCache attachmentConverter = new ParticipantCache();

    public ChatUpdateHelper(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `chats` WHERE `chatThreadId` = ?";
            case 1:
                return "UPDATE OR ABORT `MessageEntity` SET `id` = ?,`message_id` = ?,`backendId` = ?,`chat_thread_id` = ?,`content` = ?,`created_at` = ?,`attachments` = ?,`status` = ?,`created_by` = ?,`flagged` = ?,`flag_id` = ?,`messageType` = ?,`visibility` = ?,`translatedContent` = ?,`translatedLanguage` = ?,`association_id` = ?,`title` = ?,`association_type` = ?,`flag_details_flag_status` = ?,`flag_details_message_flag_id` = ?,`flag_details_resolved_at` = ?,`flag_details_resolution_type` = ?,`flag_details_reporter_id` = ?,`flag_details_reporter_first_name` = ?,`flag_details_reporter_last_name` = ?,`flag_details_reporter_friendly_id` = ?,`flag_details_reporter_user_id` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `chats` SET `chatThreadId` = ?,`term_id` = ?,`class_id` = ?,`channel` = ?,`title` = ?,`attachment_count` = ?,`last_message_content` = ?,`last_message_send_at` = ?,`unread_messages` = ?,`unread_messages_count` = ?,`total_participants` = ?,`flagged_message` = ?,`flagged` = ?,`wards` = ?,`sent_by` = ?,`thread_type` = ?,`last_message_read_at` = ? WHERE `chatThreadId` = ?";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        switch (kind) {
            case 0:
                ChatDaoHelper.bindString(statement, 1, ((ChatThreadEntity) value).getId());
                return;
            case 1: {
                ChatMessageEntity entity = (ChatMessageEntity) value;
                ChatDaoHelper.bindMessage(statement, entity, attachmentConverter);
                statement.bindLong(28, entity.getId());
                return;
            }
            default: {
                ChatThreadEntity entity = (ChatThreadEntity) value;
                ChatDaoHelper.bindThread(statement, entity, listParser);
                ChatDaoHelper.bindString(statement, 18, entity.getId());
            }
        }
    }
}
