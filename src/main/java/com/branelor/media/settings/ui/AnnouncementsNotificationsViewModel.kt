/*
 * Works out once, when created, whether the repository lists an enabled email channel for the
 * rooms-announcements service, and exposes the answer as a state flow.
 */
package com.branelor.media.settings.ui

import app.auth.api.AuthRepository
import app.core.common.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class AnnouncementsNotificationsViewModel (
    val authRepository: AuthRepository
) : NavigationViewModel() {

    val emailEnabledState = MutableStateFlow(false)
    val emailEnabled = emailEnabledState

    init {
        // Reads the list's current value only once. An empty list or no match gives false, and
        // later list changes are not followed.
        emailEnabled.value = authRepository.notificationServices.value.any {
            it.service == "rooms-announcements" &&
                it.channel == "email" &&
                it.enabled
        }
    }
}
