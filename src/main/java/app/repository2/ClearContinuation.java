/*
 * Holds SchoolDataUseCase.updateLanguages' state across a suspension: result takes the resumed
 * value and label the resume point. invokeSuspend sets label's sign bit and calls updateLanguages
 * again with this object.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SchoolDataUseCase this$0;

    public ClearContinuation(SchoolDataUseCase schoolDataUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = schoolDataUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateLanguages(null, this);
    }
}
