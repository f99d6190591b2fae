package flow;

import app.viewmodel.ViewModelCollector;
import nq.d_2;
import pq.c_2;

/**
 * Resume frame for a second collect path on the same collector.
 */
public final class ReplayContinuation extends c_2 {

    public Object result;
    public int label;
    public final ViewModelCollector delegate;

    public ReplayContinuation(ViewModelCollector viewModelCollector, d_2 continuation) {
        super(continuation);
        this.delegate = viewModelCollector;
    }

    @Override
    public final Object i(Object value) {
        this.result = value;
        // Marks resumption so collect picks up its saved label instead of allocating another
        // frame.
        this.label |= Integer.MIN_VALUE;
        return delegate.collect(null, this);
    }
}
