/*
 * Handles each result of the announcements email toggle. On success it stores the returned
 * service, channel and enabled flag in the repository. On error it resets the email switch from
 * the services the repository already holds.
 */
package app.settings

import app.model2.NotificationService
import app.prefs.ErrorState
import app.prefs.Resource
import app.prefs.SuccessState
import app.prefs.orFalse

import com.branelor.auth.provider.repository.models.NotificationPreferenceResponseDTO
import com.branelor.media.settings.ui.AnnouncementsNotificationsViewModel

suspend fun NotificationPreferenceCoroutine(
    result: Resource<*>,
    model: AnnouncementsNotificationsViewModel
) {
    // Missing response fields fall back to empty strings and false.
    if (result is SuccessState) {

        val data: NotificationPreferenceResponseDTO? =
            result.data as NotificationPreferenceResponseDTO?

        model.authRepository.setNotificationService(
            NotificationService(
                data?.service ?: "",
                data?.channel ?: "",
                data?.enabled.orFalse()
            )
        )
    }

    // This is true only if a stored entry for the rooms-announcements email channel is enabled, so
    // the switch returns to the last known value.
    if (result is ErrorState) {
        val data: NotificationPreferenceResponseDTO? =
            result.data as NotificationPreferenceResponseDTO?

        model.emailEnabledState.value =
            model.authRepository.notificationServices.value.any {
                it.service == "rooms-announcements" && it.channel == "email" && it.enabled
            }
    }

    if (result !is ErrorState && result !is SuccessState) {
        val data: NotificationPreferenceResponseDTO? =
            result.data as NotificationPreferenceResponseDTO?
    }
}
