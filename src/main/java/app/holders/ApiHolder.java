package app.holders;

import app.core.Holder;
import app.di.Dependency;

/**
 * Wraps a single Holder so it can be supplied wherever a Dependency is expected.
 */
public final class ApiHolder implements Dependency {

    public final Holder api;

    public ApiHolder(Holder holder) {
        this.api = holder;
    }
}
