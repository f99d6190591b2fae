/*
 * Turns events from a fragment's view model into NavController calls. A NavigateTo navigates with
 * launchSingleTop only after its action is found on the current destination, and a missing action
 * is logged instead. AppDefaults calls navigateUp, and any other event is ignored.
 */
package app.core.common

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import app.prefs.isPositive
import app.prefs.unboxInt
import com.branelor.core.ui.BaseFragmentVM
import timber.log.Timber
import utils.HashUtils

/**
 * Handles navigation events: navigates to a [NavigateTo] target when the current destination
 * has its action, or goes back on [AppDefaults].
 */
class ActionEventHandler(private val viewModel: BaseFragmentVM<*>) {

    suspend fun handle(event: BaseEvent) {
        if (event is NavigateTo) {
            // The action is looked up on the current destination only. A null destination or an
            // unknown action id leaves entry null, which takes the logging branch.
            val entry = NavHostFragment.findNavController(viewModel).currentDestination
                ?.getAction(event.directions.actionId)
            val layoutType = entry?.destinationId
            if (layoutType.unboxInt().isPositive()) {
                NavHostFragment.findNavController(viewModel)
                    .navigate(event.directions, navOptions { launchSingleTop = true })
            } else {
                Timber.e(HashUtils.concat("Action: ", event.directions.actionId, " not found"))
            }
        } else if (event is AppDefaults) {
            NavHostFragment.findNavController(viewModel).navigateUp()
        }
    }
}
