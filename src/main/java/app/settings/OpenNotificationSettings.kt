/*
 * Sends the user to enable notifications for this app through one of the fragment's two launchers,
 * chosen by API level. The channel string is only the permission launcher's input.
 */
package app.settings

import android.content.Intent
import android.os.Build
import com.branelor.media.settings.ui.NotificationsSettingsFragment

class OpenNotificationSettings(
    private val fragment: NotificationsSettingsFragment,
    private val channel: String,
    private val kind: Int,
) : () -> Unit {
    // Requests the permission on API 33+, otherwise opens the system notification settings.
    override fun invoke() {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 33) {
            fragment.notificationPermissionLauncher.launch(channel)
        } else {
            val intent = Intent()
            // API 26 and above take the package from the framework extra key. Older releases take
            // the app_package and app_uid extras instead.
            if (sdkInt >= 26) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().packageName)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", fragment.requireContext().packageName)
                intent.putExtra("app_uid", fragment.requireContext().applicationInfo.uid)
            }
            fragment.notificationSettingsLauncher.launch(intent)
        }
    }
}
