/*
 * Holds ViewModelCollector.collect's suspended state: result takes the value it resumes with and
 * label the resume point. invokeSuspend sets label's sign bit to mark a resume and calls collect
 * again with this object.
 */
package app.repository2;

import app.viewmodel.ViewModelCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ViewModelCollector this$0;

    public ReadContinuation(ViewModelCollector viewModelCollector, Continuation continuation) {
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
