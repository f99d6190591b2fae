package app.flow

import kotlinx.coroutines.flow.emitAll
import app.data.source.AppContainer
import kotlinx.coroutines.flow.FlowCollector
import pt.h1_2

/**
 * DelayedCollect — polls PollingSource once, then either emits the result downstream
 * or, when mt.z_2.u accepts it, forwards the container's state flow instead.
 */
class DelayedCollect(
    val source:     PollingSource,
    val intervalMs: Long
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Polls exactly once per invoke, with intervalMs passed through unchanged.
        val result = source.poll(intervalMs)
        // An accepted result is never emitted itself; only the state flow reaches the collector.
        if (mt.z_2.u(result)) {
            // Forward the current state of the container downstream
            val stateFlow = IndexedFlow(h1_2((source.container as AppContainer).repository.state), 1)
            collector.emitAll(stateFlow)
            // Return here so the accepted poll result is not emitted after the state flow.
            return
        }
        collector.emit(result)
    }
}
