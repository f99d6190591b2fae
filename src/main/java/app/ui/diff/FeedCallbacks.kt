/*
 * Handles two kinds of callback for the combined feed fragment: an activity result and toolbar
 * menu clicks. The kind value picks how the result is read. Kind 0 treats it as the runtime
 * permission grant flag. Any other kind rechecks the system notification state after returning
 * from settings. Either path hides the banner and refreshes the shared menu only on success. The
 * filter menu item opens a bottom sheet whose pick and clear actions are routed into
 * FeedDataHandler and FeedPermissionAction.
 */
package app.ui.diff

import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import app.core.common.areNotificationsEnabled
import com.branelor.app.home.combined.ui.ValsaLinFragment
import com.branelor.palmsc.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog

class FeedCallbacks(
    private val fragment: ValsaLinFragment,
    private val kind: Int,
) : ActivityResultCallback<Any>, Toolbar.OnMenuItemClickListener {

    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                // Kind 0 expects a Boolean result; any other type throws ClassCastException here.
                val isGranted = result as Boolean
                if (isGranted) {
                    fragment.binding.notificationPermission.isVisible = false
                    fragment.sharedMenuViewModel.refresh()
                }
            }
            else -> {
                // The settings screen gives no usable result, so the current notification state is
                // queried directly instead.
                val hasNotifications = NotificationManagerCompat.from(fragment.requireActivity().applicationContext)
                    .areNotificationsEnabled
                if (hasNotifications) {
                    fragment.binding.notificationPermission.isVisible = false
                    fragment.sharedMenuViewModel.refresh()
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.live_feed_filter) {
            SelectionBottomSheetDialog.show(
                fragment.parentFragmentManager,
                "Select Filter",
                fragment.valsaLinViewModel.groups.value.orEmpty().toTypedArray(),
                fragment.valsaLinViewModel.selectedGroup.value?.id ?: -1L,
                FeedDataHandler(fragment, 2),
                FeedPermissionAction(fragment, 3),
            )
        }
        // Returns true for every item, so every click counts as handled, including items other
        // than the filter.
        return true
    }
}
