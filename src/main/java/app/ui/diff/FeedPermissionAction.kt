/*
 * Runs one of four banner or filter actions for the combined feed fragment, chosen by kind and
 * triggered through invoke. Kinds 0 and 1 hide the notification banner and store the not-now
 * preference, and kind 0 also refreshes the shared menu. Kind 2 asks for notification access. Any
 * other kind clears the selected filter group.
 */
package app.ui.diff

import android.content.Intent
import android.os.Build
import androidx.core.view.isVisible
import com.branelor.app.home.combined.ui.ValsaLinFragment

class FeedPermissionAction(
    private val fragment: ValsaLinFragment,
    private val kind: Int,
) : () -> Unit {

    fun execute() {
        when (kind) {
            0 -> {
                fragment.binding.notificationPermission.isVisible = false
                fragment.sharedMenuViewModel.refresh()
                fragment.valsaLinViewModel.preferences.putBoolean("not_now_notifications", true)
            }
            1 -> {
                fragment.binding.notificationPermission.isVisible = false
                fragment.valsaLinViewModel.preferences.putBoolean("not_now_notifications", true)
            }
            2 -> {
                // Android 13 and later request the runtime POST_NOTIFICATIONS permission. Older
                // versions have no such permission, so the app notification settings screen opens
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    val intent = Intent()
                    // From Android 8 the package name goes in the standard extra; older versions
                    // use the app_package and app_uid extras.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireActivity().packageName)
                    } else {
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("app_package", fragment.requireActivity().packageName)
                        intent.putExtra("app_uid", fragment.requireActivity().applicationInfo.uid)
                    }
                    // The settings screen is started through the fragment's mediaPickerLauncher.
                    fragment.mediaPickerLauncher.launch(intent)
                }
            }
            else -> {
                fragment.valsaLinViewModel.selectGroup(null)
            }
        }
    }

    override fun invoke() {
        execute()
    }
}
