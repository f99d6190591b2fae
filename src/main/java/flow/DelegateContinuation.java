package flow;

import app.viewmodel.ViewModelCollector;
import nq.d_2;
import pq.c_2;

/**
 * Continuation frame for ViewModelCollector.collect; arguments are passed as null on resume.
 */
public final class DelegateContinuation extends c_2 {

    public Object result;
    public int label;
    public final ViewModelCollector delegate;

    public DelegateContinuation(ViewModelCollector viewModelCollector, d_2 continuation) {
        super(continuation);
        this.delegate = viewModelCollector;
    }

    @Override
    public final Object i(Object value) {
        this.result = value;
        // The sign bit tells collect that this frame is being resumed, not starting a new call.
        this.label |= Integer.MIN_VALUE;
        return delegate.collect(null, this);
    }
}
