package com.branelor.submit.assignment

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core.common.hideKeyboard
import app.core.common.showErrorSnackbar
import app.prefs.UiState
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Which confirmation the submit screen shows. */
enum class AlertState {
    NO_ALERT, CONFIRM_SUBMISSION, CONFIRM_WITHOUT_SAVING
}

/** The texts of a confirmation; horizontal lays its two buttons side by side. */
data class AlertStartingPayload(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val positive: Int,
    @StringRes val negative: Int,
    val horizontal: Boolean = false,
)

/** Where a confirmation's button leads. */
sealed class JumpLink {
    /** Leaves the current screen. */
    object PopCurrentOff : JumpLink()
}

/** An event of the submit screen that carries out its own action when collected. */
fun interface SubmitAssignmentEvent {
    fun execute()
}

/** The submit screen's result: true when the assignment was turned in. */
val UiState<Boolean>.isFailure: Boolean get() = !data

/**
 * Shows the confirmation [initial]; its positive button runs [positiveAction] and then follows
 * [positiveJumpLink], the negative one only closes it.
 */
fun Fragment.showHorizontalAlert(
    initial: AlertStartingPayload,
    positiveAction: () -> Unit = {},
    positiveJumpLink: JumpLink? = null,
) {
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(initial.title)
        .setMessage(initial.message)
        .setNegativeButton(initial.negative, null)
        .setPositiveButton(initial.positive) { _, _ ->
            positiveAction()
            if (positiveJumpLink == JumpLink.PopCurrentOff) findNavController().popBackStack()
        }
        .show()
}

fun Fragment.hideKeyboard() {
    view?.hideKeyboard(null)
}

fun Fragment.displayError(@StringRes message: Int) {
    view?.showErrorSnackbar(message)
}

/** Empties the text of a button or field. */
fun TextView.clear() {
    text = ""
}
