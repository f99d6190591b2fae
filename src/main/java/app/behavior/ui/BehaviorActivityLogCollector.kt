package app.behavior.ui

import com.branelor.pbis.behavior.BehaviorActivityLogFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the fragment's view model event flow and passes each event to the fragment until
 * cancelled.
 */
class BehaviorActivityLogCollector(
    private val fragment: BehaviorActivityLogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.value.eventFlow
        // Each emitted event is handled by the fragment for as long as the collection runs.
        flow.collect { event -> fragment.handleEvent(event) }
    }
}
