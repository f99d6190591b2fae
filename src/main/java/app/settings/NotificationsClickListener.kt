package app.settings

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.findNavController
import app.core.common.areNotificationsEnabled
import com.branelor.media.settings.ui.NotificationsSettingsFragment

/**
 * Kind 0 navigates up, kind 1 enables or syncs notifications, and any other kind opens the
 * timezone list.
 */
class NotificationsClickListener(
    private val fragment: NotificationsSettingsFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(kind) {
            0 -> fragment.findNavController().navigateUp()
            1 -> {
                when {
                    // The two dialog actions differ only in the OpenNotificationSettings kind they
                    // pass on, 0 for kind 2 and 1 for kind 3.
                    !NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled -> fragment.permissionsManager.requestPermission(
                        fragment,
                        "android.permission.POST_NOTIFICATIONS",
                        NotificationsDialogAction(fragment, 2),
                        {},
                        NotificationsDialogAction(fragment, 3)
                    )
                    else -> fragment.syncNotificationSettings()
                }
            }
            else -> {
                val model = fragment.notificationsViewModel
                // The current time zone is carried by the navigation, so the list can mark it.
                fragment.findNavController().navigate(ActionToTimezoneList(model.timezoneName.value))
            }
        }
    }
}
