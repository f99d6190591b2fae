package app.settings

import com.branelor.media.settings.ui.NotificationsViewModel
import com.bumptech.glide.e_2

/**
 * Email flags are recomputed from each new user value.
 */
suspend fun NotificationsViewModel.collectNotificationsFlow() {
    // Runs the block for each value of the user state flow
    e_2.j(authRepository.userState) { checkEmailSettings(it) }
}
