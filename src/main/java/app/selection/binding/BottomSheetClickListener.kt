/*
 * Click handler for BottomSheetTextDialog buttons: the positive action runs the accept callback,
 * if one is set, and then dismisses.
 */
package app.selection.binding

import android.view.View
import com.branelor.selectionbottomdialog.BottomSheetTextDialog

class BottomSheetClickListener(
    private val dialog: BottomSheetTextDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            CLICK_POSITIVE -> {
                dialog.onAcceptClicked?.invoke()
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }

    companion object {
        /**
         * Any other action value only dismisses the dialog.
         */
        const val CLICK_POSITIVE = 0
    }
}
