/*
 * Holds the suspended state of TransformingFlow.process: result takes the resumed value and label
 * the resume point. invokeSuspend flags label's sign bit and re-enters process with this object.
 */
package app.repository2;

import app.flow.TransformingFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingFlow this$0;

    public WriteContinuation(TransformingFlow transformingFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = transformingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
