package app.core.common;


import pt.f1_2;
import pt.g1_2;
import pt.l1_2;
import pt.t1_2;

public abstract class BaseFlowViewModel extends NavigationViewModel {
    /**
     * Both flows are built lazily on first access, so subclasses can finish their own setup before
     * either exists.
     */
    public final kotlin.Lazy stateFlowLazy = kotlin.LazyKt.lazy(new ScopedProviderLambda(this, 0));
    public final kotlin.Lazy eventFlowLazy = kotlin.LazyKt.lazy(new ScopedProviderLambda(this, 1));
    public final l1_2 eventChannel = kj.o_2.b(0, null, 7);
    public final g1_2 eventFlow = new g1_2(eventChannel);

    /**
     * Subclasses supply the initial load; the return type leaves the result shape to each
     * implementation.
     */
    public abstract Object loadData();

    public final f1_2 getStateFlow() {
        return (f1_2) stateFlowLazy.getValue();
    }

    public final t1_2 getEventFlow() {
        return (t1_2) eventFlowLazy.getValue();
    }
}
