/*
 * Holds the timeout, flag and value of AppContainer.timedFetch across a suspension; resumption
 * saves the outcome in value and re-enters timedFetch with itself.
 */
package app.data.source;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedFetchContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public final AppContainer owner;
    public int state;
    public long timeout;
    public Object value;

    public TimedFetchContinuation(AppContainer appContainer, Continuation continuation) {
        super(continuation);
        this.owner = appContainer;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.value = outcome;
        this.state |= Integer.MIN_VALUE;
        // 0L and false fill the first two arguments on every re-entry, after state is flagged with
        // the sign bit.
        return this.owner.timedFetch(0L, false, this);
    }
}
