/*
 * Resumes a suspended ViewModelCollector.collect call. It records the value it is resumed with,
 * flags itself as resumed, and re-enters collect with itself as continuation.
 */
package app.assessments;

import app.viewmodel.ViewModelCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    /**
     * The collector to re-enter; set once in the constructor.
     */
    public final ViewModelCollector call;
    public Object result;
    public int resultFlags;

    public RefreshContinuation(ViewModelCollector viewModelCollector, Continuation continuation) {
        super(continuation);
        this.call = viewModelCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the rest of resultFlags stays as it was.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.call.collect(null, this);
    }
}
