/*
 * Sets whether the fragment's permission prompt is visible. It is hidden when notifications are
 * enabled or when hasNoAccess() is false; otherwise it shows only when showPermission is false.
 */
package app.streams

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import com.branelor.rooms.streams.ui.StreamsFragment

internal suspend fun StreamsFragment.updatePermissionVisibility(showPermission: Boolean) {
    val permissionView = binding.vPermission
    val notificationManager = NotificationManagerCompat.from(requireActivity())
    if (notificationManager.areNotificationsEnabled()) {
        permissionView.isVisible = false
    } else {
        if (viewModel.hasNoAccess()) {
            permissionView.isVisible = showPermission.not()
        } else {
            permissionView.isVisible = false
        }
    }
}
