/*
 * Resumption frame for SyncSource.runSync: invokeSuspend saves the delivered value in result, sets
 * the sign bit of resultState, and hands this frame back to runSync with its owner.
 */
package app.coroutines6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineStateA extends ContinuationImpl {
    public final SyncSource owner;
    public Object result;
    public int resultState;
    public SyncSource target;

    public CoroutineStateA(SyncSource owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return SyncSource.runSync(this.owner, this);
    }
}
