/*
 * On each load state, a refresh error hides the news list and shows the no-posts text if the
 * adapter holds no items, and shows the list otherwise; other states change nothing.
 */
package app.layouts

import android.view.View
import androidx.paging.LoadState
import com.branelor.media.news.ui.NewsFragment
import kotlinx.coroutines.flow.collectLatest

private suspend fun NewsFragment.NewsFlowCollector() {
    newsAdapter.loadStateFlow.collectLatest { loadState ->
        (loadState.refresh as? LoadState.Error)?.let {
            requireBinding().rvNews.visibility =
                if (newsAdapter.snapshot().isEmpty()) View.GONE else View.VISIBLE
            requireBinding().tvNewsFragmentNoPosts.visibility =
                if (newsAdapter.snapshot().isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
