/*
 * While the activity is at least STARTED, each badge count from notificationSubscriptionFlowSwitch
 * updates the badge view. Collection restarts after each return to STARTED.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun MainActivity.repeatOnLifecycleCoroutine() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        mainViewModel.notificationSubscriptionFlowSwitch.collectLatest { badgeCount ->
            binding.badgeView.setBadgeCount(badgeCount)
        }
    }
}
