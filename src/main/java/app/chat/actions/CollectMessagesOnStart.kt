package app.chat.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.chat.ui.MessagesListFragment

/**
 * Collects the adapter flow while the fragment is at least STARTED
 */
internal class CollectMessagesOnStart(private val fragment: MessagesListFragment) {

    suspend operator fun invoke() {
        // Collection restarts on each return to STARTED and is cancelled below it, so the adapter
        // flow is re-collected after every restart.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val visibility = MessagesListVisibilityCoroutine(fragment)
            fragment.adapter.loadStateFlow.collect { visibility(it) }
        }
    }
}
