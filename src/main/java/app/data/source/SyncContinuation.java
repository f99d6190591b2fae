/*
 * Resumes AppContainer.sync: the outcome is written to result, state gets its sign bit set, and
 * sync is called again with this continuation.
 */
package app.data.source;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public AppContainer delegate;
    public Object result;
    public final AppContainer owner;
    public int state;

    public SyncContinuation(AppContainer appContainer, Continuation continuation) {
        super(continuation);
        this.owner = appContainer;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The lower bits of state still hold the saved step.
        this.state |= Integer.MIN_VALUE;
        return this.owner.sync(this);
    }
}
