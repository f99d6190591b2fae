/*
 * Holds SchoolDataUseCase.fetchSchool's state while suspended: result takes the resumed value and
 * label the resume point. invokeSuspend flags label's sign bit and calls fetchSchool again with
 * this object.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SchoolDataUseCase this$0;

    public ListContinuation(SchoolDataUseCase schoolDataUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = schoolDataUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchSchool(this);
    }
}
