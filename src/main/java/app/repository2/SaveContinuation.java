/*
 * Holds TransformingFlow.process's suspended state in result and label. On resume, invokeSuspend
 * records the value, sets label's sign bit so the call counts as a resume, and calls process again
 * with this object.
 */
package app.repository2;

import app.flow.TransformingFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingFlow this$0;

    public SaveContinuation(TransformingFlow client, Continuation continuation) {
        super(continuation);
        this.this$0 = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
