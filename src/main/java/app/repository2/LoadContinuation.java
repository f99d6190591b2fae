/*
 * Keeps CurrentSchoolUseCase.selectSchool's state across a suspension: a CurrentSchoolUseCase in
 * L$0 and a saved long in J$0. invokeSuspend records the resumed value, sets label's sign bit, and
 * re-enters selectSchool with this object.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public CurrentSchoolUseCase L$0;
    public long J$0;
    public Object result;
    public int label;
    public final CurrentSchoolUseCase this$0;

    public LoadContinuation(CurrentSchoolUseCase currentSchoolUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = currentSchoolUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.selectSchool(0L, this);
    }
}
