/*
 * Shows the notification permission banner only when system notifications are off, the app
 * configuration does not report notifications disabled, and the passed dismissal flag is false.
 */
package app.ui.diff

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import app.core.common.areNotificationsEnabled
import app.prefs.orFalse
import com.branelor.app.home.combined.ui.ValsaLinFragment

class EmbeddedVisibilityCoroutine(
    private val fragment: ValsaLinFragment
) {

    suspend fun invokeSuspend(value: Boolean) {
        fragment.binding.notificationPermission.isVisible =
            !NotificationManagerCompat.from(fragment.requireActivity()).areNotificationsEnabled &&
                !fragment.valsaLinViewModel.appConfiguration.value?.settings?.notificationsDisabled.orFalse() &&
                !value
    }
}
