package app.data.source

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.sync.withLock

class SuspendCollector(private val stream: AppContainer) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Prepares the container and forwards its flow while holding the container's lock.
        stream.mutex.withLock {
            // Runs prepare before any value is emitted.
            stream.prepare()
            collector.emitAll(stream.source.flow)
        }
    }
}
