package app.chat.actions

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.prefs.isZero
import com.branelor.chat.ui.MessagesListFragment

/**
 * Coroutine that reacts to a [CombinedLoadStates] change:
 *
 * - Shows/hides the "no messages" placeholder, only when the content is loaded and empty.
 * - Shows/hides the "create message" prompt under the same condition.
 * - Toggles the progress indicator based on the loading state.
 */
class MessagesListVisibilityCoroutine(
    private val fragment: MessagesListFragment,
) {
    operator fun invoke(state: CombinedLoadStates) {
        val currentState: CombinedLoadStates = state
        val binding = MessagesListFragment.getBinding(fragment)

        // The placeholders show only after a finished refresh with zero items, so they do not
        // flash during the first load.
        val noMessages = currentState.refresh is LoadState.NotLoading &&
            fragment.adapter.itemCount.isZero()

        binding.noMessagesText.visibility = if (noMessages) View.VISIBLE else View.GONE
        binding.createMessageText.visibility = if (noMessages) View.VISIBLE else View.GONE

        // Progress follows only the refresh state; append and prepend loads do not show it.
        val progressVisible = currentState.refresh is LoadState.Loading
        binding.progress.visibility =
            if (progressVisible) View.VISIBLE else View.GONE
    }
}
