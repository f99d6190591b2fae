package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.questions.QuestionChoiceUI

/**
 * A flow of what the generated bindings read from a view model's flow, by kind: 12 = of the
 * assessment screen's questions, the choice question whose text is [key] (null while none is).
 */
class MappedFlow(private val kind: Int, private val upstream: Flow<*>, private val key: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            12 -> upstream.collect { questions ->
                collector.emit((questions as List<*>).filterIsInstance<QuestionChoiceUI>().firstOrNull { it.text == key })
            }
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
