/*
 * Reacts to each navigation destination change. mutableWardContent is set to true only for
 * top-level destinations. The login destination hides the badge and sends CHAT to the view model,
 * while every other destination clears isRedirectPending and sends CLASSWORK. Reaching the
 * settings destination also pops the fragment back stack.
 */
package app.main

import android.view.View
import com.branelor.app.main.activity.MainActivity
import com.branelor.palmsc.R
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavigationListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val topLevelFragmentIds = activity.topLevelFragmentIds

        if (topLevelFragmentIds.contains(destination.id)) {
            activity.mainViewModel.mutableWardContent.value = true
        } else {
            activity.mainViewModel.mutableWardContent.value = false
        }

        val destinationId = destination.id

        if (destinationId == R.id.loginFragment) {
            activity.binding.badgeView.visibility = View.GONE
            activity.mainViewModel.onAction(ChatNavigationTarget.CHAT)
        } else {
            activity.isRedirectPending = false
            activity.mainViewModel.onAction(ChatNavigationTarget.CLASSWORK)
        }

        if (destinationId == R.id.settingsFragment) {
            // This runs after CLASSWORK has already been sent, since settings is not the login
            // destination.
            activity.popFragmentBackStack()
        }
    }
}
