/*
 * Feeds each ward list from the view model to the ward adapter, then scrolls the selector to the
 * selected ward.
 */
package app.pririlor.coroutines

import com.branelor.pririlor.RoomsMenuFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun CollectClassListLambda(fragment: RoomsMenuFragment) {
    // A newer list cancels any unfinished update.
    fragment.viewModel.wardItems.collectLatest { list ->
        fragment.wardAdapter.submitList(list)
        // Bring the selected ward into view
        fragment.binding.rvRoomsMenuWardsSelector.scrollToPosition(
            list.indexOfFirst { item ->
                item.selected
            },
        )
    }
}
