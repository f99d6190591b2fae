/*
 * Works out once, when created, whether the repository lists an enabled email channel for the
 * rooms-chat service, and holds the answer in chatEmailEnabledState.
 */
package com.branelor.media.settings.ui

import app.auth.api.AuthRepository
import app.core.common.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class MessagesNotificationsViewModel(
    val authRepository: AuthRepository
) : NavigationViewModel() {

    val chatEmailEnabledState = MutableStateFlow(false)

    init {
        // This is a snapshot, so later notificationServices changes never update it. An empty list
        // gives false.
        chatEmailEnabledState.value =
            authRepository.notificationServices.value.any {
                it.service == "rooms-chat" &&
                    it.channel == "email" &&
                    it.enabled
            }
    }
}
