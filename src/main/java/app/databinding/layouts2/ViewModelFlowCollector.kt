/*
 * Passes the view model's notifications flow to the fragment's adapter. collectLatest cancels an
 * unfinished hand-off when a newer value arrives, and the call suspends while the flow runs.
 */
package app.databinding.layouts2

import com.branelor.media.notifications.ui.NotificationsFragment
import kotlinx.coroutines.flow.collectLatest

class ViewModelFlowCollector(private val fragment: NotificationsFragment) {

       suspend fun invokeSuspend() {
            // Submits each new paging snapshot to the adapter
            fragment.viewModel.notifications.collectLatest {
                fragment.adapter.u(
                    it
                )
            }
    }
}
