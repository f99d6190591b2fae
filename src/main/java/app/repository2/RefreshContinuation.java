/*
 * Carries InitAppUseCase.initialize's state across a suspension, with an InitAppUseCase in L$0 and
 * a ClassInfoMapper in L$1. invokeSuspend keeps the resumed value in result, flags label's sign
 * bit, and re-enters initialize with this object.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import version.ClassInfoMapper;

public final class RefreshContinuation extends ContinuationImpl {
    public InitAppUseCase L$0;
    public ClassInfoMapper L$1;
    public Object result;
    public int label;
    public final InitAppUseCase this$0;

    public RefreshContinuation(InitAppUseCase initAppUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = initAppUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initialize(null, this);
    }
}
