/*
 * Click listener for the failed-message bottom sheet: key 0 runs the resend callback, any other
 * key runs the delete callback, and both dismiss the dialog afterwards.
 */
package app.chat.actions

import android.view.View
import com.branelor.chat.ui.MessageFailedBottomSheetDialog

internal class MessageFailedClickListener(
    private val dialog: MessageFailedBottomSheetDialog,
    private val clickKey: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickKey) {
            0 -> {
                dialog.onResendMessageSelected.invoke()
                dialog.dismiss()
            }
            else -> {
                dialog.onDeleteMessageSelected.invoke()
                dialog.dismiss()
            }
        }
    }
}
