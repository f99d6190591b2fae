/*
 * Keeps the suspended state of PagesFetcher.fetchPages: result takes the value it resumes with,
 * label the resume point, and L$0 a saved PagesFetcher. invokeSuspend flags label's sign bit and
 * re-enters fetchPages with this object.
 */
package app.coroutines5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public PagesFetcher L$0;
    public Object result;
    public int label;
    public final PagesFetcher this$0;

    public SuspendCallContinuation(PagesFetcher pagesFetcher, Continuation continuation) {
        super(continuation);
        this.this$0 = pagesFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPages(0L, 0L, this);
    }
}
