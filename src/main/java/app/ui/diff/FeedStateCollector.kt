/*
 * Collects the feed paging flow and hands each snapshot on. collectLatest cancels an unfinished
 * submission when a newer snapshot arrives.
 */
package app.ui.diff

import com.branelor.app.home.combined.ui.ValsaLinFragment
import kotlinx.coroutines.flow.collectLatest

class FeedStateCollector(
    private val fragment: ValsaLinFragment
) {

    suspend fun invokeSuspend() {
        fragment.valsaLinViewModel.feedPagingData.collectLatest { value ->
            FeedSourceCollector(fragment).invokeSuspend(value)
        }
    }
}
