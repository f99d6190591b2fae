/*
 * Keeps the list and the empty text in step with the adapter's refresh state. Once a refresh is
 * not loading, the list shows when there are items and the empty text shows when there are none.
 */
package app.sytalix.list

import android.view.View
import androidx.paging.LoadState
import app.prefs.isPositive
import app.prefs.isZero
import com.branelor.media.sytalix.ui.FormsV2ListFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun FormsV2ListFragment.observeLoadStateFlow() {
    listAdapter.loadStateFlow.collectLatest { loadState ->
        binding.recyclerView.visibility =
            if (loadState.refresh is LoadState.NotLoading && listAdapter.itemCount.isPositive()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.emptyText.visibility =
            if (loadState.refresh is LoadState.NotLoading && listAdapter.itemCount.isZero()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
