package app.settings

import com.branelor.media.settings.ui.NotificationsViewModel
import com.bumptech.glide.e_2

/**
 * Status updates are rebuilt on every auth state change.
 */
suspend fun NotificationsViewModel.collectNotificationsState() {
    // Runs the block for each value of the auth state flow
    e_2.j(authRepository.authState) { NotificationTopicUpdater(this) }
}
