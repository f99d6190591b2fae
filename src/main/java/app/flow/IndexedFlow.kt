package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * IndexedFlow — forwards every item of [upstream] through a collector picked by [mode].
 *
 *   mode=0..16 → [IndexedCollector] for that mode
 *   any other  → counting collector backed by a shared Ref.IntRef
 */
class IndexedFlow(val upstream: Flow<Any?>, val mode: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (mode in 0..16) {
            // Modes 0 through 16 are forwarded by IndexedCollector; a value outside that range,
            // such as -1 or 17, takes the counting branch.
            upstream.collect(TransformingFlow(collector, mode))
        } else {
            // A new counter is created for each collect call, so separate collections never share
            // a count.
            val count = Ref.IntRef()
            upstream.collect { collector.emit(IndexedValue(count.element++, it)) }
        }
    }
}
