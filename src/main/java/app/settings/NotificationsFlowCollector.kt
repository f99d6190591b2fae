package app.settings

import com.branelor.media.settings.ui.NotificationsViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Email flags are recomputed from each new user value.
 */
suspend fun NotificationsViewModel.collectNotificationsFlow() {
    // Runs the block for each value of the user state flow
    authRepository.notificationServices.collectLatest { checkEmailSettings(it) }
}
