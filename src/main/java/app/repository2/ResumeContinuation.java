/*
 * Carries ViewModelCollector.collect's state across a suspension, with a saved long in J$0 and an
 * i_2 value in L$0. invokeSuspend stores the resumed value in result, sets label's sign bit to
 * mark a resume, and re-enters collect with this object.
 */
package app.repository2;

import app.viewmodel.ViewModelCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import pt.i_2;

public final class ResumeContinuation extends ContinuationImpl {
    public long J$0;
    public i_2 L$0;
    public Object result;
    public int label;
    public final ViewModelCollector this$0;

    public ResumeContinuation(ViewModelCollector viewModelCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModelCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
