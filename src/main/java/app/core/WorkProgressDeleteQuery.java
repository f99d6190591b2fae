/*
 * Returns a SQL DELETE on WorkProgress chosen by the constructor's variant: 0 takes one
 * work_spec_id placeholder, while any other value has no placeholder and empties the whole table.
 */
package app.core;

import androidx.appcompat.view.menu.e_2;

import app.room.support.SupportDatabase;

public final class WorkProgressDeleteQuery extends e_2 {
    public final int variant;

    public WorkProgressDeleteQuery(SupportDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String o() {
        switch (variant) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
