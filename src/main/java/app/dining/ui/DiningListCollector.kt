/*
 * Collects the view model's paged items and gives each emission to DiningAdapterSubmitter;
 * collectLatest cancels a submission still running when newer paging data arrives.
 */
package app.dining.ui

import com.branelor.media.dining.ui.DiningFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DiningListCollector(
    val fragment: DiningFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().pagedItems.collectLatest(
            DiningAdapterSubmitter(fragment)
        )
    }
}
