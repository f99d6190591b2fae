/*
 * Handles the unable-to-save dialog's buttons: click event 0 only closes the dialog.
 */
package app.assessments

import android.view.View
import com.branelor.rooms.assessments.submitview.UnableToSaveDialog

class UnableToSaveClickListener(private val dialog: UnableToSaveDialog, private val clickEvent: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (clickEvent) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                // Any other event runs the exit action before dismissing.
                dialog.onExitPressed()
                dialog.dismiss()
            }
        }
    }
}
