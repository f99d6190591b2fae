/*
 * Handler for text dialog events that opens a BottomSheetTextDialog on top of the selection
 * dialog. Each event is consumed only once. Its pair holds string resource ids for the title and
 * the message, and the accept button uses the save string. Accepting dismisses the selection
 * dialog itself.
 */
package app.selection.binding

import android.os.Bundle
import app.prefs.Event
import app.prefs.isPositive
import com.branelor.palmsc.R
import com.branelor.selectionbottomdialog.BottomSheetTextDialog
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog

class ShowTextDialogCoroutine(
    private val dialog: SelectionBottomSheetDialog<*>
) : suspend (Event<Pair<Int, Int>>) -> Unit {

    override suspend fun invoke(value: Event<Pair<Int, Int>>) {
        value.getContentIfNotHandled()?.let {
            // Only pairs whose title id passes isPositive are shown; otherwise the let block ends.
            val (titleId, messageId) = it.takeIf { pair -> pair.first.isPositive() }
                ?: return@let
            dialog.apply {
                // The child fragment manager ties the text dialog to the selection dialog.
                val fragmentManager = childFragmentManager
                val title = requireContext().getString(titleId)
                val message = requireContext().getString(messageId)
                val accept = requireContext().getString(R.string.save)
                val cancel = ""
                val textDialog = BottomSheetTextDialog()
                textDialog.arguments = Bundle().apply {
                    putString("title", title)
                    putString("message", message)
                    // cancel is always empty here, so the cancel button argument is stored as
                    // null.
                    putString("cancel_button", if (cancel.isNotEmpty()) cancel else null)
                    putString("accept_text", if (accept.isNotEmpty()) accept else null)
                }
                textDialog.onAcceptClicked = {
                    dismiss()
                }
                textDialog.show(fragmentManager, "javaClass")
            }
        }
    }

}
