/*
 * Holds the suspended state of SchoolDataUseCase.fetchSchool in result and label. On resume,
 * invokeSuspend records the value, marks label's sign bit, and re-enters fetchSchool with this
 * object.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SchoolDataUseCase this$0;

    public PageContinuation(SchoolDataUseCase schoolDataUseCase, Continuation continuation) {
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
