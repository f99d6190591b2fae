package app.chat.actions

import app.prefs.isPositive
import com.branelor.chat.ui.MessagesListFragment

/**
 * Refreshes the list adapter for each emitted value that passes [isPositive].
 */
class MessagesListRefreshCoroutine(
    private val fragment: MessagesListFragment,
) {
    suspend operator fun invoke(syncViewModelState: Int) {
        // Only positive states trigger a refresh; zero and negative values are ignored.
        if (syncViewModelState.isPositive()) {
            fragment.adapter.refresh()
        }
    }
}
