package app.settings

import com.branelor.media.settings.ui.NotificationsViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Status updates are rebuilt on every auth state change.
 */
suspend fun NotificationsViewModel.collectNotificationsState() {
    // Runs the block for each value of the auth state flow
    authRepository.authState.collectLatest { NotificationTopicUpdater(this) }
}
