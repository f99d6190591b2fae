/*
 * Keeps DefaultSchoolIdUseCase.saveDefaultSchoolId's state across a suspension: a
 * DefaultSchoolIdUseCase in L$0 and a saved long in J$0. invokeSuspend stores the resumed value,
 * sets label's sign bit, and re-enters saveDefaultSchoolId with this object.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {
    public DefaultSchoolIdUseCase L$0;
    public long J$0;
    public Object result;
    public int label;
    public final DefaultSchoolIdUseCase this$0;

    public QueryContinuation(DefaultSchoolIdUseCase defaultSchoolIdUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = defaultSchoolIdUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveDefaultSchoolId(0L, this);
    }
}
