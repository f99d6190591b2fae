package app.sytalix.list

import com.branelor.media.sytalix.ui.FormsV2ListFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Passes each PagingData to the adapter; collectLatest cancels an unfinished submitData when a
 * newer one arrives.
 */
suspend fun FormsV2ListFragment.observeLoadStates() {
    viewModel.forms.collectLatest { pagingData ->
        listAdapter.submitData(pagingData)
    }
}
