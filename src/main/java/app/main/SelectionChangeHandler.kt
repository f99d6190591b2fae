/*
 * Handles a change in the notification-group dialog. It launches a subscribe call in the
 * activity's lifecycle scope, passing the old and new selections and the changed flag. On success
 * it hides the dialog's loading state and shows a snackbar when the returned message id is
 * positive. On error it resets the accept button to the save label along with the returned id.
 */
package app.main

import androidx.lifecycle.lifecycleScope
import com.branelor.app.main.activity.MainActivity
import com.branelor.palmsc.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import app.core.common.showSnackbarRes
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.prefs.ErrorState
import app.prefs.SuccessState
import app.prefs.isPositive
import groups.NotificationGroup
import items.SchoolItem

class SelectionChangeHandler(
    private val activity: MainActivity,
    private val changed: Ref.BooleanRef,
    private val dialog: SelectionBottomSheetDialog<SchoolItem>
) : Function2<List<NotificationGroup>, List<NotificationGroup>, Unit> {
    override fun invoke(old: List<NotificationGroup>, new: List<NotificationGroup>) {
        // Launched in lifecycleScope, so the subscribe call is cancelled when the activity's
        // lifecycle is destroyed.
        activity.lifecycleScope.launch {
            val resource = activity.mainViewModel.subscribeToNotifications(old, new, changed.element)
            when (resource) {
                is SuccessState<*> -> {
                    val msgId = resource.data as Int?
                    dialog.hideLoading()
                    if (msgId.isPositive()) {
                        activity.binding.root.showSnackbarRes(msgId!!)
                    }
                }
            }
            when (resource) {
                is ErrorState<*> -> dialog.updateAcceptButton(
                    activity.getString(R.string.save),
                    resource.data as Int?
                )
            }
        }
    }
}
