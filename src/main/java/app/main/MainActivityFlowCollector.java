/*
 * Flow that wraps an upstream flow and, on collect, routes every upstream item through a
 * MainActivityFlowFilter built from the downstream collector, the view model and a mode number
 * taken from index. Collection is delegated entirely to the upstream; this class adds no buffering
 * or state of its own beyond the three fields set at construction.
 */
package app.main;

import com.branelor.app.main.activity.MainActivityViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MainActivityFlowCollector implements Flow {
    public final int index;
    public final Flow upstream;
    public final MainActivityViewModel viewModel;

    public MainActivityFlowCollector(Flow upstream, MainActivityViewModel viewModel, int index) {
        this.index = index;
        this.upstream = upstream;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Index 0, 1 and 2 pass through unchanged; any other index, negative or larger, selects
        // mode 3, so index 7 behaves like index 3.
        switch (this.index) {
            case 0: {
                Object collected = this.upstream.collect(new MainActivityFlowFilter(flowCollector, this.viewModel, 0), continuation);
                // If the upstream suspended, COROUTINE_SUSPENDED is passed back so the caller
                // suspends as well; otherwise collection has finished and Unit is returned.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            }
            case 1: {
                Object collected = this.upstream.collect(new MainActivityFlowFilter(flowCollector, this.viewModel, 1), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            }
            case 2: {
                Object collected = this.upstream.collect(new MainActivityFlowFilter(flowCollector, this.viewModel, 2), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            }
            default: {
                Object collected = this.upstream.collect(new MainActivityFlowFilter(flowCollector, this.viewModel, 3), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : unit;
            }
        }
    }
}
