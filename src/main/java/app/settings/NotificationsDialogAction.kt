/*
 * Acts as a one-argument callback whose untyped argument is cast differently for each kind. Kind 0
 * may show an instruction dialog, kind 1 renders the authorized group count, and kinds 2 and 3
 * show the notification permission dialog. NotificationsClickListener hands kinds 2 and 3 to the
 * permission request. An argument of the wrong type makes the cast in its branch throw
 * ClassCastException.
 */
package app.settings

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.core.common.areNotificationsEnabled
import com.branelor.core.ui.InstructionDialog
import com.branelor.core.ui.PermissionDialog
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.palmsc.R

class NotificationsDialogAction(
    private val fragment: NotificationsSettingsFragment,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Both branches show an identical dialog and differ only in the OpenNotificationSettings kind: 0
     * for kind 2, 1 otherwise.
     */
    private fun showPermissionDialog(permission: String) {
        when (kind) {
            2 -> {
                PermissionDialog.show(
                    fragment.parentFragmentManager,
                    fragment.getString(R.string.never_miss_updates_text_title),
                    fragment.getString(R.string.receive_important_updates_text),
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.notifications_big_dialog_img),
                    fragment.getString(R.string.allow_notifications_text),
                    fragment.getString(R.string.not_now),
                    OpenNotificationSettings(fragment, permission, 0)
                )
            }
            else -> {
                PermissionDialog.show(
                    fragment.parentFragmentManager,
                    fragment.getString(R.string.never_miss_updates_text_title),
                    fragment.getString(R.string.receive_important_updates_text),
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.notifications_big_dialog_img),
                    fragment.getString(R.string.allow_notifications_text),
                    fragment.getString(R.string.not_now),
                    OpenNotificationSettings(fragment, permission, 1)
                )
            }
        }
    }

    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                val groupNotificationEnabled = any as Boolean?
                when {
                    // A missing configure_settings_seen preference counts as false, so the
                    // instruction dialog is shown. The lambda given to that dialog calls
                    // showNotificationsPrompt. Once the preference is true, nothing happens.
                    !fragment.notificationsViewModel.preferences.prefs.getBoolean("configure_settings_seen", false) -> InstructionDialog.show(
                        fragment.parentFragmentManager,
                        fragment.getString(R.string.configure_settings),
                        fragment.getString(R.string.customize_settings_message)
                    ) {
                        fragment.showNotificationsPrompt()
                    }
                    else -> Unit
                }
            }
            1 -> {
                // At runtime only the List type is checked, not its elements. That does not matter
                // here because only the size is read.
                val authorizedNotificationsGroups = any as List<String>
                fragment.binding.pushGroupsCount.text = when {
                    // With system notifications on, the label uses the group_count plural. For
                    // example, 3 groups picks the quantity form for 3 and formats 3 into it. With
                    // notifications off, the label reads not_enabled whatever the list holds.
                    NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled -> fragment.resources.getQuantityString(
                        R.plurals.group_count,
                        authorizedNotificationsGroups.size,
                        authorizedNotificationsGroups.size
                    )
                    else -> fragment.resources.getString(R.string.not_enabled)
                }
            }
            // Kinds 2 and 3 both come here. The String is the permission name, which is passed on
            // to OpenNotificationSettings inside the dialog.
            2 -> showPermissionDialog(any as String)
            else -> showPermissionDialog(any as String)
        }
    }
}
