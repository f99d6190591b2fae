/*
 * Resumption frame for SuspendingOperation.run: invokeSuspend keeps the delivered value in result,
 * sets the sign bit of resultState, then calls run again with null and this frame.
 */
package app.coroutines6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineStateB extends ContinuationImpl {
    public final SuspendingOperation owner;
    public Object result;
    public int resultState;

    public CoroutineStateB(SuspendingOperation owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
