/*
 * Resume frame for SuspendTransform.transform, which is re-entered with two null arguments and
 * itself after the result is stored and the sign bit of label is set.
 */
package flow;

import app.coroutine.CoroutineSource;
import ku.f_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetainedCallContinuation extends ContinuationImpl {

    /**
     * source and collector carry a CoroutineSource and an f_2 across a suspension; nothing in this
     * class writes them.
     */
    public CoroutineSource source;
    public f_2 collector;
    public Object result;
    public int label;
    public final SuspendTransform owner;

    public RetainedCallContinuation(SuspendTransform suspendTransform, Continuation continuation) {
        super(continuation);
        this.owner = suspendTransform;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.transform(null, null, this);
    }
}
