/*
 * Handles an event by opening a selection dialog of notification groups, with the subscribed ones
 * preselected. The dialog's selection changes are wired to SelectionChangeHandler. A shared
 * changed flag records whether a default group was preselected here, so the handler can pass it on
 * when subscribing.
 */
package app.main

import app.attachments.AttachmentDialogs
import com.branelor.app.main.activity.MainActivity
import com.branelor.palmsc.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import kotlin.jvm.internal.Ref
import app.prefs.Event
import app.prefs.isPositive
import result.Success
import timber.log.Timber

class SectionBottomSheetLambda(private val activity: MainActivity) {
    suspend operator fun invoke(event: Event<String>) {
        Timber.d("ENTER SECTION BOTTOM with Event: " + event.peekContent())
        // A null content ends here without opening the dialog; the peek above logs the content
        // either way.
        if (event.getContentIfNotHandled() == null) {
            return
        } else {
            // If fetching the groups does not succeed, an empty list is passed on.
            val groups = activity.mainViewModel.collectSubscribedGroups((activity.mainViewModel.notificationGroupsUseCase.getNotificationGroups() as? Success)?.result.orEmpty()).toTypedArray()
            val changed = Ref.BooleanRef()
            // With nothing selected yet, preselect the first group that has a valid id
            if (!groups.any { it.selected }) {
                // For example, with groups of ids 0 and 5 and none selected, the group with id 5
                // is selected and the flag is set.
                val group = groups.firstOrNull { it.id.isPositive() }
                if (group != null) {
                    changed.element = true
                    group.selected = true
                }
            }
            val selected = groups.filter { it.selected }.toTypedArray()
            val dialog = AttachmentDialogs.INSTANCE.showSelectionDialog(
                activity.getSupportFragmentManager(),
                activity.getResources().getString(R.string.push_notifications_get),
                groups,
                selected
            )
            dialog.onSelectionChanged = SelectionChangeHandler(activity, changed, dialog)
        }
    }
}
