/*
 * Flow whose collect call takes one of two paths chosen by mode. Mode 0 collects the upstream flow
 * through a BaseBinding that wraps the downstream collector with extra and argument. Any other
 * mode treats extra as a second flow and passes both flows to e_2.l, along with the collector and
 * a w6_2 built from argument as a three-argument function. Either way the method returns the
 * suspension marker when the inner call suspends, and Unit otherwise.
 */
package flow;

import app.coroutine.DispatcherProvider;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import pt.h_2;
import pt.i_2;
import q1.q1_2;
import q1.w6_2;

public final class SwitchingFlow implements h_2 {

    public final int mode;
    public final Object extra;
    public final Object argument;
    public final h_2 upstream;

    /**
     * mode is the last constructor parameter even though it is assigned first.
     */
    public SwitchingFlow(h_2 flow, Object extraValue, Object argumentValue, int i) {
        mode = i;
        this.upstream = flow;
        this.extra = extraValue;
        this.argument = argumentValue;
    }

    @Override
    public final Object b(i_2 flowCollector, Continuation continuation) {
        Object unit = kotlin.Unit.INSTANCE;

        int i = mode;
        h_2 flow = upstream;
        Object argumentValue = argument;
        Object extraValue = extra;

        switch (i) {
            case 0:
                Object collect = flow.b(new BaseBinding(0, flowCollector, (q1_2) extraValue, (DispatcherProvider) argumentValue), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return collect == coroutineSingletons ? collect : unit;

            default:
                h_2[] flows = {flow, (h_2) extraValue};
                Object combine = com.bumptech.glide.e_2.l(continuation, ji.c_2.K, new w6_2((kotlin.jvm.functions.Function3) argumentValue, null, 1), flowCollector, flows);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return combine == coroutineSingletons2 ? combine : unit;
        }
    }
}
