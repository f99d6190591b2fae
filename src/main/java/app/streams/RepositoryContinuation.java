/*
 * Saved state of a suspended TransformingFlow.process call. On resume it stores the result, sets
 * the sign bit of label to mark a resumption and calls process again with itself.
 */
package app.streams;

import app.flow.TransformingFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {

    public final TransformingFlow flow;

    public Object result;
    public int label;

    public RepositoryContinuation(TransformingFlow transformingFlow, Continuation continuation) {

        super(continuation);
        this.flow = transformingFlow;

    }
    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.flow.process(null, this);

    }

}
