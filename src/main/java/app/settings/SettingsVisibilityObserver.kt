/*
 * Feeds each fetching flag to one BannerVisibilityUpdater. collectLatest cancels an unfinished
 * update when a newer flag arrives, and the call suspends while collecting.
 */
package app.settings

import com.branelor.media.settings.ui.SettingsFragment
import kotlinx.coroutines.flow.collectLatest

class SettingsVisibilityObserver(
    private val fragment: SettingsFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.isFetchingSubscriptionsStateReadOnly.collectLatest(
            BannerVisibilityUpdater(fragment)::invoke
        )
    }
}
