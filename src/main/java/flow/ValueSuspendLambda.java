package flow;

import ar.l0_2;
import nq.d_2;
import oq.a_2;
import pq.h_2;

public final class ValueSuspendLambda extends h_2 implements vq.l_2 {

    public final String value;

    public ValueSuspendLambda(String text, d_2 continuation) {
        super(1, continuation);
        this.value = text;
    }

    @Override
    public final Object i(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        l0_2.z1(result);
        // Completes immediately with the captured text, so no state machine is needed.
        return this.value;
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each invocation gets a fresh instance carrying the same text, bound to the caller's
        // continuation.
        return new ValueSuspendLambda(this.value, (d_2) continuation).i(jq.l_2.a);
    }
}
