/*
 * Watches the adapter's combined load states and hands each one to DiningVisibilityUpdater; a
 * newer state cancels handling of the previous one.
 */
package app.dining.ui

import com.branelor.media.dining.ui.DiningFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DiningLoadStateCollector(
    val fragment: DiningFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.diningAdapter.loadStateFlow.collectLatest(
            DiningVisibilityUpdater(fragment)
        )
    }
}
