/*
 * Abstract base view model that keeps two flows, each built lazily on first access by a
 * ScopedProviderLambda with selector 0 or 1. It also holds an event channel that readers see only
 * as a read-only shared flow, and subclasses provide loadData.
 */
package app.core.common;


import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

public abstract class BaseFlowViewModel<S> extends NavigationViewModel {
    public final kotlin.Lazy stateFlowLazy = kotlin.LazyKt.lazy(new ScopedProviderLambda(0, this));
    public final kotlin.Lazy eventFlowLazy = kotlin.LazyKt.lazy(new ScopedProviderLambda(1, this));
    /**
     * With no replay, no buffer and SUSPEND, an emit waits for the current collectors, and nothing
     * reaches collectors that subscribe later.
     */
    public final MutableSharedFlow eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow eventFlow = FlowKt.asSharedFlow(eventChannel);

    public abstract S loadData();

    public final MutableStateFlow<S> getStateFlow() {
        return (MutableStateFlow<S>) stateFlowLazy.getValue();
    }

    public final StateFlow<S> getEventFlow() {
        return (StateFlow<S>) eventFlowLazy.getValue();
    }
}
