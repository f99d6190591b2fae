package app.databinding.layouts2

import com.branelor.media.notifications.ui.NotificationsFragment
import com.bumptech.glide.e_2

class ViewModelFlowCollector(private val fragment: NotificationsFragment) {

       /**
        * Suspends while collecting, so it runs until the calling coroutine is cancelled.
        */
       suspend fun invokeSuspend() {
            // Submits each new paging snapshot to the adapter
            e_2.j(fragment.viewModel.notifications) {
                // Each emitted value replaces the adapter's current paging data.
                fragment.adapter.u(
                    it
                )
            }
    }
}
