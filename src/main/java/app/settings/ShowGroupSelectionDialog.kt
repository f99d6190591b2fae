/*
 * Loads the notification groups and opens a multi-selection bottom sheet. The sheet lists those
 * groups as resolved per school and pre-ticks the groups already marked selected. It then attaches
 * a DismissListener to react to selection changes.
 */
package app.settings

import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.palmsc.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.branelor.selectionbottomdialog.showMultiSelectionDialog
import groups.NotificationGroup
import listeners.DismissListener

class ShowGroupSelectionDialog(private val fragment: NotificationsSettingsFragment) {
    suspend operator fun invoke() {
        val groups = fragment.notificationsViewModel.loadNotificationGroups().toMutableList()

        val dialog = SelectionBottomSheetDialog.showMultiSelectionDialog(
            fragmentManager = fragment.parentFragmentManager,
            title = fragment.requireContext().getString(R.string.groups),
            items = fragment.notificationsViewModel.resolveGroupsForSchools(groups).toTypedArray(),
            preSelectedItems = groups.filter(NotificationGroup::selected).toTypedArray(),
        )
        dialog.onSelectionChanged = DismissListener(
            1,
            fragment,
            dialog,
        )
    }
}
