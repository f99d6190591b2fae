package app.chat.actions

import android.view.View
import app.core.common.resolveThemeColor
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.palmsc.R
import snackbar.createSnackbar

/** The report screen's arguments, under the name its observer reads them by. */
val ReportMessageFragment.argsLazy: Lazy<ReportMessageArgs>
    get() = lazyOf(ReportMessageArgs.fromBundle(requireArguments()))

/** The report screen's view model (the one it sends the report through). */
val ReportMessageFragment.messagesViewModel: MessagesThreadViewModel
    get() = getBaseViewModel() as MessagesThreadViewModel

/** A report that failed: its collector posts this state. */
val ReportMessageError: MessageStateBase get() = MessageStates.failed

/** A snackbar with the message, an error one when [active], shown for [timeout] seconds. */
fun View.showSnackbar(message: String, active: Boolean, timeout: Int) {
    createSnackbar(
        anchor = this,
        message = message,
        actionListener = null,
        drawableRes = if (active) R.drawable.ic_error else R.drawable.ic_success,
        drawableColor = context.resolveThemeColor(if (active) R.attr.colorError else R.attr.colorSuccess),
        textColor = context.resolveThemeColor(if (active) R.attr.colorOnError else R.attr.colorOnSuccess),
    )?.setDuration(timeout * 1000)?.show()
}
