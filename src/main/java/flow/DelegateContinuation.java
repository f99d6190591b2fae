/*
 * Keeps the suspended state of a ViewModelCollector.collect call. When resumed it records the
 * incoming result, sets the sign bit of label, which marks a resumed call in the Kotlin coroutine
 * convention, and calls collect again with itself.
 */
package flow;

import app.viewmodel.ViewModelCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ViewModelCollector delegate;

    public DelegateContinuation(ViewModelCollector viewModelCollector, Continuation continuation) {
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
