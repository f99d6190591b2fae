/*
 * Queues a read unless the current state is an error, then emits the filtered state flow into the
 * collector.
 */
package app.callbacks

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector

public suspend fun HttpClient.StateEmitter(collector: FlowCollector<Any?>) {
    val value = stateFlow.value
    if (value !is ErrorState) {
        actor.offer(PendingRead(value))
    }

    val flow = MappedFlow(pt.c0_2(stateFlow, StateFilter(value, null), 0), 0)

    collector.emitAll(flow)
}
