/*
 * Resumption frame for a suspended ViewModelCollector.collect call. It records the resume value,
 * marks itself resumed through resultFlags, and calls collect again with itself.
 */
package app.assessments;

import app.viewmodel.ViewModelCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    /**
     * The collector resumed by this frame; set once.
     */
    public final ViewModelCollector call;
    public Object result;
    public int resultFlags;

    public SuspendCallContinuation(ViewModelCollector viewModelCollector, Continuation continuation) {
        super(continuation);
        this.call = viewModelCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the other bits of resultFlags intact.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.call.collect(null, this);
    }
}
