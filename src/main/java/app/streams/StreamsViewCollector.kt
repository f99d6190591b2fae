/*
 * Sets up the notification-permission prompt when the view model reports no access, then collects
 * view-model flows for the fragment. The prompt starts visible only while notifications are
 * disabled; accepting launches the POST_NOTIFICATIONS request and cancelling dismisses it.
 */
package app.streams

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import com.branelor.rooms.streams.ui.StreamsFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun StreamsFragment.collectStreamsView() {
    if (viewModel.hasNoAccess()) {
        val permissionView = binding.vPermission
        val notificationManager = NotificationManagerCompat.from(requireActivity())
        val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
        val visibility = if (areNotificationsEnabled) View.GONE else View.VISIBLE
        permissionView.visibility = visibility
        // The small dialog is only chosen while the prompt is shown
        if (permissionView.isVisible) {
            permissionView.setSmallDialog(shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS"))
        }
        permissionView.setOnAcceptClickListener {
            requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
        permissionView.setOnCancelClickListener {
            dismissPermission(permissionView)
        }
    }
    // collectLatest suspends until its flow completes, so the appConfig collection below starts
    // only after eventFlow ends.
    viewModel.eventFlow.collectLatest { event -> handleEvent(event) }
    viewModel.appConfig.collectLatest { showPermission -> updatePermissionVisibility(showPermission) }
}
