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
import prefs.isPositive
import selection.GroupItem

class SelectionChangeHandler(
    private val activity: MainActivity,
    private val changed: Ref.BooleanRef,
    private val dialog: SelectionBottomSheetDialog
) : Function2<List<GroupItem>, List<GroupItem>, Unit> {
    override fun invoke(old: List<GroupItem>, new: List<GroupItem>) {
        activity.lifecycleScope.launch {
            // The changed flag tells the view model whether the first group was preselected rather
            // than chosen by the user.
            when (val resource = activity.mainViewModel.subscribeToNotifications(old, new, changed.element)) {
                is SuccessState -> {
                    val msgId = resource.data
                    dialog.hideLoading()
                    // Success with a non-positive message id hides loading without a snackbar.
                    if (msgId.isPositive()) {
                        activity.binding.root.showSnackbarRes(msgId)
                    }
                }
            }
            // Error is checked separately, so loading is not hidden here and the dialog shows the
            // error with the save label.
            when (resource) {
                is ErrorState -> dialog.showError(
                    activity.getString(R.string.save),
                    resource.data
                )
            }
        }
    }
}
