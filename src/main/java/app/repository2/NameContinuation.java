/*
 * Keeps SetLanguageUseCase.setLanguage's state across a suspension, with a SetLanguageUseCase in
 * L$0 and a String in L$1. invokeSuspend stores the resumed value, sets label's sign bit, and
 * calls setLanguage again with this object.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameContinuation extends ContinuationImpl {
    public SetLanguageUseCase L$0;
    public String L$1;
    public Object result;
    public int label;
    public final SetLanguageUseCase this$0;

    public NameContinuation(SetLanguageUseCase setLanguageUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = setLanguageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setLanguage(null, this);
    }
}
