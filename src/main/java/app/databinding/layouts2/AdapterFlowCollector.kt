/*
 * Collects the notifications adapter's load-state flow and sets which of the fragment's list and
 * empty-results views is visible. collectLatest drops work for an older state when a newer one
 * arrives, and the call suspends for as long as the flow keeps running.
 */
package app.databinding.layouts2

import android.view.View
import app.databinding2.NotificationsBindingBase
import app.prefs.isPositive
import app.prefs.isZero
import com.branelor.media.notifications.ui.NotificationsFragment
import kotlinx.coroutines.flow.collectLatest
import q1.a2_2

class AdapterFlowCollector(private val fragment: NotificationsFragment) {

     suspend fun invokeSuspend() {
            // Shows the list or the empty text once the refresh is no longer loading
            fragment.adapter.f.collectLatest { loadStates ->
                with((fragment.binding as NotificationsBindingBase)) {
                    // Both checks require a2_2 and then split on isPositive versus isZero, so at
                    // most one view is visible; in any other case both are GONE.
                    rvNotifications.visibility =
                        if (loadStates.a is a2_2 && fragment.adapter.a().isPositive()
                        ) View.VISIBLE
                        else View.GONE
                    tvEmptyResults.visibility =
                        if (loadStates.a is a2_2 && fragment.adapter.a().isZero()
                        ) View.VISIBLE
                        else View.GONE
                }
            }
    }
}
