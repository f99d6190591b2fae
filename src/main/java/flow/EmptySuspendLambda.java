package flow;

import ar.l0_2;
import nq.d_2;
import oq.a_2;
import pq.h_2;

/**
 * Suspend lambda of one argument that completes at once with null.
 */
public final class EmptySuspendLambda extends h_2 implements vq.l_2 {

    public EmptySuspendLambda(d_2 continuation) {
        super(1, continuation);
    }

    @Override
    public final Object i(Object value) {
        // The suspended marker is fetched but unused, because this body never suspends.
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        l0_2.z1(value);
        return null;
    }

    @Override
    public final Object invoke(Object continuation) {
        return new EmptySuspendLambda((d_2) continuation).i(jq.l_2.a);
    }
}
