/*
 * Supplies one of three parameterised SQL DELETE statements, chosen by the variant passed at
 * construction, each with a single placeholder for the row key.
 */
package app.core;

import androidx.appcompat.view.menu.e_2;

import app.room.support.SupportDatabase;

public final class KeyedDeleteQuery extends e_2 {
    public final int variant;
    public final Object key;

    public KeyedDeleteQuery(Object key, SupportDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.key = key;
    }

    @Override
    public String o() {
        // Variant 0 targets worktag rows by work spec and 1 targets chats by class id; any other
        // value, not just 2, falls to the remote_keys statement.
        switch (variant) {
            case 0:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            case 1:
                return "DELETE FROM chats WHERE class_id = ?";
            default:
                return "DELETE FROM remote_keys WHERE threadId = ?";
        }
    }
}
