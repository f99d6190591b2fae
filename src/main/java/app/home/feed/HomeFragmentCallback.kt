/*
 * Handles the result of the notification permission request, the return from the notification
 * settings screen, and pull-to-refresh on the home screen. When notifications end up allowed, it
 * hides both prompts and asks the shared menu view model to update its data switcher. A refresh
 * posts Unit to the view model's sitePermission value.
 */
package app.home.feed

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.NotificationManagerCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.common.areNotificationsEnabled
import com.branelor.app.home.ui.HomeFragment

/**
 * Result and refresh callbacks of the home screen.
 *
 * @param [callbackType] 0 handles the result of the notification permission request,
 * any other value the return from the notification settings screen
 */
class HomeFragmentCallback<O>(private val homeFragment: HomeFragment, private val callbackType: Int) : ActivityResultCallback<O>, SwipeRefreshLayout.OnRefreshListener {
    override fun onActivityResult(result: O) {
        if (callbackType == 0) {
            // For type 0 the result is cast to Boolean, so O must be Boolean here or the cast
            // throws.
            if (result as Boolean) {
                homeFragment.binding.dataPermissionPrompt.visibility = View.GONE
                homeFragment.binding.newJoinerPrompt.visibility = View.GONE
                homeFragment.sharedMenuViewModel.updateDataSwitcher()
            }
        } else {
            // The result is ignored on this path, and the notification state is read from the
            // system instead.
            val context = homeFragment.requireActivity().applicationContext
            val notificationManager = NotificationManagerCompat.from(context)
            if (notificationManager.areNotificationsEnabled) {
                homeFragment.sharedMenuViewModel.updateDataSwitcher()
                homeFragment.binding.dataPermissionPrompt.visibility = View.GONE
                homeFragment.binding.newJoinerPrompt.visibility = View.GONE
            }
        }
    }

    override fun onRefresh() {
        homeFragment.also {
            it.homeViewModel.sitePermission.value = Unit
        }
    }
}
