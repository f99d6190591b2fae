/*
 * Resumption frame for MainActivityFlowFilter.emit: it saves the delivered value in result, sets
 * the sign bit of resultState, and calls emit again with a null value and this frame.
 */
package app.main;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineStateD0 extends ContinuationImpl {
    public final MainActivityFlowFilter owner;
    public Object result;
    public int resultState;

    public CoroutineStateD0(MainActivityFlowFilter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
