package app.sytalix.list

import android.view.View
import androidx.paging.LoadState
import app.prefs.isPositive
import app.prefs.isZero
import com.branelor.media.sytalix.ui.FormsV2ListFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun FormsV2ListFragment.observeLoadStateFlow() {
    adapter.loadStateFlow.collectLatest { loadState ->
        binding.rvFormsList.visibility =
            if (loadState.refresh is LoadState.NotLoading && adapter.itemCount.isPositive()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.formsNoPosts.visibility =
            if (loadState.refresh is LoadState.NotLoading && adapter.itemCount.isZero()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
