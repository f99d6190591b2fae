package app.behavior.ui

import com.branelor.pbis.behavior.StudentOverviewFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the fragment's view model event flow, suspending until the calling scope is cancelled.
 */
class StudentOverviewCollector(
    private val fragment: StudentOverviewFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.value.eventFlow
        // Each emitted event is handled by the fragment for as long as the collection runs.
        flow.collect { event -> fragment.handleEvent(event) }
    }
}
