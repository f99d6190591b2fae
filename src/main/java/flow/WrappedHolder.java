/*
 * Immutable holder for a single CoroutineDispatcher reference.
 */
package flow;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WrappedHolder {
    public final CoroutineDispatcher wrapped;

    public WrappedHolder(CoroutineDispatcher coroutineDispatcher) {
        this.wrapped = coroutineDispatcher;
    }
}
