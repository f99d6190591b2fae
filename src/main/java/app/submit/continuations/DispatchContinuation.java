/*
 * Holds the suspended state of TransformingFlow.process. It keeps only the resumed result and the
 * step label, so process has no other saved values when it is called again with this object.
 */
package app.submit.continuations;

import app.flow.TransformingFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for {@link TransformingFlow#process}. */
public final class DispatchContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final TransformingFlow flow;

    public DispatchContinuation(TransformingFlow transformingFlow, Continuation continuation) {
        super(continuation);
        this.flow = transformingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on every resume.
        return this.flow.process(null, this);
    }
}
