/*
 * Keeps resume state for a suspended collect on a FlowOwner. When resumed, it re-enters that
 * collect, passing itself so the call can continue from label.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowSuspendContinuation extends ContinuationImpl {
    public FlowOwner owner;
    public final FlowOwner host;
    public Object result;
    public int label;

    public FlowSuspendContinuation(FlowOwner flowOwner, Continuation continuation) {
        super(continuation);
        this.host = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, flagging the next collect call as a resume of this object rather than
        // a new call.
        this.label |= Integer.MIN_VALUE;
        return this.host.collect(null, this);
    }
}
