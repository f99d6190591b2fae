package app.main

import android.view.View
import com.branelor.app.main.activity.MainActivity
import com.branelor.palmsc.R
import app.navigation.state.j0_2
import app.navigation.state.s_2
import app.navigation.state.y_2

class NavigationListener(private val activity: MainActivity) : s_2 {
    override fun a(controller: y_2, destination: j0_2) {
        val topLevelFragmentIds = activity.topLevelFragmentIds

        // Ward content shows only on top-level destinations.
        if (topLevelFragmentIds.contains(destination.J)) {
            activity.mainViewModel.mutableWardContent.value = true
        } else {
            activity.mainViewModel.mutableWardContent.value = false
        }

        val destinationId = destination.J

        // Login hides the rooms badge and switches to chat; any other destination clears a pending
        // redirect.
        if (destinationId == R.id.loginFragment) {
            activity.binding.roomsMenuBadgeView.visibility = View.GONE
            activity.mainViewModel.onAction(ChatNavigationTarget.CHAT)
        } else {
            activity.isRedirectPending = false
            activity.mainViewModel.onAction(ChatNavigationTarget.CLASSWORK)
        }

        // Arriving at settings also pops the fragment back stack.
        if (destinationId == R.id.settingsFragment) {
            activity.popFragmentBackStack()
        }
    }
}
