/*
 * Keeps the feed list and the no-posts message in step with the adapter's paging data. On each
 * emission, and only once the state is FeedLoaded, the list shows when the adapter has items and
 * the message shows when it has none.
 */
package app.ui.diff

import androidx.core.view.isVisible
import app.prefs.isPositive
import app.prefs.isZero
import com.branelor.app.home.combined.ui.ValsaLinFragment
import feed.FeedLoaded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class FeedFlowCollector(val fragment: ValsaLinFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest drops work on an older emission when a newer one arrives, and the call
        // suspends for as long as the flow runs.
        fragment.getAdapter().flow.collectLatest { pagingData ->
            fragment.getBinding().rvCombineFeedList.isVisible =
                pagingData.state is FeedLoaded && fragment.getAdapter().itemCount.isPositive()
            // While the state is not FeedLoaded, both views stay hidden.
            fragment.getBinding().tvLiveFeedNoPosts.isVisible =
                pagingData.state is FeedLoaded && fragment.getAdapter().itemCount.isZero()
        }
    }
}
