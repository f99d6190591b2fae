/*
 * Holds suspension state for TransformingFlow.process and, when resumed, hands itself back to that
 * method.
 */
package app.pages.fetch;

import app.flow.TransformingFlow;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final TransformingFlow source;

    public FlowContinuation(TransformingFlow source, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so process reuses this object.
        stateFlags |= Integer.MIN_VALUE;
        return source.process(null, this);
    }
}
