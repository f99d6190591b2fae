/*
 * Serializable base for entities that carry one long id, fixed at construction and read through
 * getBaseId.
 */
package app.model2;

import java.io.Serializable;

public abstract class BaseIdEntity implements Serializable {
    private final long baseId;

    public BaseIdEntity(long baseId) {
        this.baseId = baseId;
    }

    public final long getBaseId() {
        return this.baseId;
    }
}
