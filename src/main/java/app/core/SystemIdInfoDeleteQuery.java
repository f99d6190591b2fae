/*
 * Returns a SQL DELETE for SystemIdInfo rows, chosen by the constructor's variant: 0 needs both
 * work_spec_id and generation bound, and any other value removes every generation of that work
 * spec.
 */
package app.core;

import androidx.appcompat.view.menu.e_2;

import app.room.support.SupportDatabase;

public final class SystemIdInfoDeleteQuery extends e_2 {
    public final int variant;

    public SystemIdInfoDeleteQuery(SupportDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String o() {
        switch (variant) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
