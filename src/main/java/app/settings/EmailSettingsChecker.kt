/*
 * Looks for enabled email entries of two specific services and stores each yes/no result in its
 * own view-model flag.
 */
package app.settings

import com.branelor.media.settings.ui.NotificationsViewModel
import app.model2.NotificationService

fun NotificationsViewModel.checkEmailSettings(list: List<NotificationService>) {
    val chat = list.any { serviceEntity ->
        serviceEntity.service == "rooms-chat" && serviceEntity.channel == "email" && serviceEntity.enabled
    }
    // The chat result goes into isSaving, and the announcements result into isRefreshing; an empty
    // list sets both to false.
    isSaving.value = chat
    val announcements = list.any { serviceEntity ->
        serviceEntity.service == "rooms-announcements" && serviceEntity.channel == "email" && serviceEntity.enabled
    }
    isRefreshing.value = announcements
}
