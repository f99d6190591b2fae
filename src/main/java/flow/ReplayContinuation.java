/*
 * Holds the state of a suspended ViewModelCollector.collect call; on resumption it saves the
 * result, marks label as resumed through its sign bit, and passes itself back to collect.
 */
package flow;

import app.viewmodel.ViewModelCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReplayContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ViewModelCollector delegate;

    public ReplayContinuation(ViewModelCollector viewModelCollector, Continuation continuation) {
        super(continuation);
        this.delegate = viewModelCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return delegate.collect(null, this);
    }
}
