/*
 * Sends the old and chosen notification groups to the view model and reports the outcome. On
 * success it ends the dialog's loading state and may show a snackbar on the fragment's root. On
 * error it shows an error snackbar on the dialog and resets its accept button to the save label.
 */
package app.settings

import app.core.common.showSnackbarRes
import app.prefs.ErrorState
import app.prefs.SuccessState
import app.prefs.isPositive
import app.prefs.unboxInt
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import com.branelor.palmsc.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import groups.NotificationGroup

class HandleSaveResult(
    private val fragment: NotificationsSettingsFragment,
    private val groups: List<NotificationGroup>,
    private val selectedGroups: List<NotificationGroup>,
    private val dialog: SelectionBottomSheetDialog<*>,
) {
    suspend operator fun invoke() {
        val result = fragment.notificationsViewModel.updateSubscriptions(
            groups,
            selectedGroups,
        )
        if (result is SuccessState<*>) {
            dialog.hideLoading()
            // The success payload is cast to Int, so any other payload type throws
            // ClassCastException.
            val messageRes = result.data as Int
            // A success whose id fails isPositive shows no message.
            if (messageRes.isPositive()) {
                fragment.binding.root.showSnackbarRes(messageRes)
            }
        }
        // The two checks are independent, so a result that is neither leaves the dialog as it is.
        if (result is ErrorState<*>) {
            val messageRes = result.data as Int?
            dialog.view?.showSnackbarRes(messageRes.unboxInt(), isError = true)
            dialog.updateAcceptButton(fragment.getString(R.string.save), null)
        }
    }
}
