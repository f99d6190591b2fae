/*
 * Receives activity results for the notifications screen. Kind 0 expects the boolean outcome of a
 * permission request, and any other kind expects an ActivityResult. Both paths re-check the
 * outcome, refresh the push-group count label and then call syncNotificationSettings. A denial, or
 * notifications that are still disabled, leaves everything unchanged.
 */
package app.settings

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.NotificationManagerCompat
import app.core.common.areNotificationsEnabled
import app.prefs.unboxInt
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.palmsc.R

class NotificationsResultHandler(
    private val fragment: NotificationsSettingsFragment,
    private val kind: Int
) : ActivityResultCallback<Any> {

    override fun onActivityResult(any: Any) {
        when(kind) {
            0 -> {
                val isGranted = any as Boolean
                when {
                    isGranted -> {
                        // The size is null while the group list is null. unboxInt turns it into
                        // the Int used both to choose the plural form and to fill it.
                        val authorizedGroupsCount = fragment.notificationsViewModel.authorizedPushNotificationsGroups.value?.size.unboxInt()
                        fragment.binding.pushGroupsCount.text = fragment.resources.getQuantityString(
                            R.plurals.group_count,
                            authorizedGroupsCount,
                            authorizedGroupsCount
                        )
                        fragment.syncNotificationSettings()
                    }
                }
            }
            else -> {
                val result = any as ActivityResult
                when {
                    // The ActivityResult itself is never read. Only whether notifications are now
                    // enabled at the system level decides whether the label and settings are
                    // updated.
                    NotificationManagerCompat.from(fragment.requireActivity().applicationContext).areNotificationsEnabled -> {
                        val authorizedGroupsCount = fragment.notificationsViewModel.authorizedPushNotificationsGroups.value?.size.unboxInt()
                        fragment.binding.pushGroupsCount.text = fragment.resources.getQuantityString(
                            R.plurals.group_count,
                            authorizedGroupsCount,
                            authorizedGroupsCount
                        )
                        fragment.syncNotificationSettings()
                    }
                }
            }
        }
    }

}
