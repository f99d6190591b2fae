package base

import android.view.View
import com.branelor.core.ui.InstructionDialog

/**
 * The instruction dialog's buttons: kind 0 is cancel, any other kind the action. The dialog
 * closes before its callback runs.
 */
class InstructionDialogClickListener(private val dialog: InstructionDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (kind == 0) dialog.onCancelClick() else dialog.onActionClick()
    }
}
