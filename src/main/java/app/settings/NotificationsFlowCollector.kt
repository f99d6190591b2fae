package app.settings

import com.branelor.media.settings.ui.NotificationsViewModel

/**
 * Email flags are recomputed from each new user value; the user's choices are kept as the
 * account's notification services.
 */
suspend fun NotificationsViewModel.collectNotificationsFlow() {
    // Runs the block for each value of the user state flow
    roomsInfoRepository.userInfoState.collect {
        authRepository.notificationServices.value = it.notificationPreferences
        checkEmailSettings(it.notificationPreferences)
    }
}
