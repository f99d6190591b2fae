/*
 * Submits each paging emission from the view model to the news adapter, cancelling superseded
 * submissions.
 */
package app.layouts

import com.branelor.media.news.ui.NewsFragment
import kotlinx.coroutines.flow.collectLatest

private suspend fun NewsFragment.NewsStateCollector() {
    getNewsViewModel().pagingData.collectLatest { pagingData ->
        newsAdapter.submitData(pagingData)
    }
}
