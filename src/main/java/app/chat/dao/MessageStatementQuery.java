/*
 * Supplies the SQL for Room shared statements, chosen by the selector given at construction: 0
 * deletes a thread's messages whose status is '3', and any other value updates the flagged column
 * of the message with a given backendId.
 */
package app.chat.dao;

import com.branelor.chat.provider.repository.local.MessagesListDB;

public final class MessageStatementQuery extends androidx.room.SharedSQLiteStatement {
    public final int $switching_field;

    public MessageStatementQuery(MessagesListDB __db, int switching_field) {
        super(__db);
        this.$switching_field = switching_field;
    }

    @Override
    public final String createQuery() {
        switch ($switching_field) {
            case 0: {
                final String _query = "DELETE FROM MessageEntity WHERE chat_thread_id == ? and status == '3'";
                return _query;
            }
            default: {
                final String _query = "UPDATE MessageEntity SET flagged = ? WHERE backendId == ? ";
                return _query;
            }
        }
    }
}
