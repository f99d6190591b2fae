package flow;

import nq.d_2;
import pq.c_2;

/**
 * Carries the result and label of a suspended BaseBinding call.
 */
public final class ProviderContinuation extends c_2 {

    public Object result;
    public int label;
    public final BaseBinding owner;

    public ProviderContinuation(BaseBinding baseBinding, d_2 continuation) {
        super(continuation);
        this.owner = baseBinding;
    }

    @Override
    public final Object i(Object value) {
        this.result = value;
        // Marks the frame as resumed before re-entering the owner's suspending call.
        this.label |= Integer.MIN_VALUE;
        return owner.a(null, this);
    }
}
