/*
 * Feeds each notifications state to a NotificationsVisibilityUpdater. With collectLatest, a newer
 * state cancels an update that has not finished.
 */
package app.settings

import com.branelor.media.settings.ui.NotificationsSettingsFragment
import kotlinx.coroutines.flow.collectLatest

class NotificationsStateObserver(
    private val fragment: NotificationsSettingsFragment
) {
    suspend operator fun invoke() {
        fragment.notificationsViewModel.notificationsStateReadOnly.collectLatest(NotificationsVisibilityUpdater(fragment)::invoke)
    }
}
