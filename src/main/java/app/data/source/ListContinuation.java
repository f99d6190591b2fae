/*
 * Carries state of AppContainer.fetchList, including a saved items list, across suspensions;
 * resumption records the outcome in result and calls fetchList again with itself.
 */
package app.data.source;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public AppContainer delegate;
    public List items;
    public Object result;
    public final AppContainer owner;
    public int state;

    public ListContinuation(AppContainer appContainer, Continuation continuation) {
        super(continuation);
        this.owner = appContainer;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        // Re-entry passes null in place of fetchList's first argument, after state has been
        // flagged with the sign bit.
        return this.owner.fetchList(null, this);
    }
}
