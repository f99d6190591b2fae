/*
 * Holds the suspended state of DiningSectionLoader.fetchDiningMenu. label records the resume
 * point, and the L$ fields keep the loader and three nullable numbers across suspension.
 * invokeSuspend stores the result and calls fetchDiningMenu again with itself.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public DiningSectionLoader L$0;
    public Long L$1;
    public Integer L$2;
    public Integer L$3;
    public final DiningSectionLoader this$0;

    public ResumeContinuation(DiningSectionLoader diningSectionLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = diningSectionLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows the Kotlin coroutine convention for marking a
        // continuation that is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDiningMenu(null, null, null, this);
    }
}
