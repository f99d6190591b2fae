package app.home.feed

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import coil.request.ImageRequest

/**
 * The home screen's helpers for navigating and loading the school's avatar.
 */
interface HomeFeedScreen {

    /**
     * Navigates with [directions] only while the current destination still holds that action, so
     * a second tap during the transition does nothing instead of failing.
     */
    fun Fragment.tryToNavigate(directions: NavDirections) {
        val navController = findNavController()
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    /**
     * Applies [configure] to the avatar request for [view]; the flag tells whether the view is
     * square, the only shape a circle crop fills.
     */
    fun ImageRequest.Builder.avatarLoadObserver(view: ImageView, configure: ImageRequest.Builder.(Boolean) -> Unit) {
        configure(view.width == view.height)
    }
}
