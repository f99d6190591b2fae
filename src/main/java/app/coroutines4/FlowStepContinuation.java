/*
 * Resumption frame for DiningRepositoryImpl.fetchMenus. It stores the resume value, marks itself
 * resumed through the sign bit of resultFlags, and calls fetchMenus again with zero, three nulls
 * and itself.
 */
package app.coroutines4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowStepContinuation extends ContinuationImpl {
    public DiningRepositoryImpl delegate;
    public Object result;
    public int resultFlags;
    /**
     * The repository whose fetchMenus call is resumed; fixed at construction.
     */
    public final DiningRepositoryImpl step;

    public FlowStepContinuation(DiningRepositoryImpl diningRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.step = diningRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the lower bits.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.step.fetchMenus(0L, null, null, null, this);
    }
}
