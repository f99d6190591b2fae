/*
 * Carries CurrentSchoolUseCase.restoreSelectedSchool's state across a suspension, with a
 * CurrentSchoolUseCase in L$0. invokeSuspend keeps the resumed value in result, sets label's sign
 * bit, and re-enters restoreSelectedSchool.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public CurrentSchoolUseCase L$0;
    public Object result;
    public int label;
    public final CurrentSchoolUseCase this$0;

    public FetchContinuation(CurrentSchoolUseCase currentSchoolUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = currentSchoolUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.restoreSelectedSchool(this);
    }
}
