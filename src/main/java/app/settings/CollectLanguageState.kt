/*
 * Keeps the languages button's shimmer in step with the notifications view model's saving and
 * refreshing flows; invoke suspends while the combined flow is collected.
 */
package app.settings

import com.branelor.media.settings.ui.NotificationsSettingsFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class CollectLanguageState(private val fragment: NotificationsSettingsFragment) {

    suspend operator fun invoke() {
        // combine runs the block only after both flows have emitted once, then again on each later
        // value.
        combine(
            fragment.notificationsViewModel.isSavingState,
            fragment.notificationsViewModel.isRefreshingState,
        ) { isSubmitting, isLoading ->
            if (computeIsLoading(isSubmitting, isLoading)) {
                fragment.binding.btnLanguages.showShimmer()
            } else {
                fragment.binding.btnLanguages.hideShimmer()
            }
        }
            .collect()
    }

    /**
     * Saving wins: (false, true) shows the shimmer, while (true, true) and any pair with isLoading
     * false hide it.
     */
    private fun computeIsLoading(
        isSubmitting: Boolean,
        isLoading: Boolean,
    ): Boolean = !isSubmitting && isLoading
}
