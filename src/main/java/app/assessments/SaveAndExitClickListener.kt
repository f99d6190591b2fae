/*
 * Handles the save-and-exit dialog's buttons: click event 0 only closes the dialog.
 */
package app.assessments

import android.view.View
import com.branelor.rooms.assessments.submitview.SaveAndExitDialog

class SaveAndExitClickListener(private val dialog: SaveAndExitDialog, private val clickEvent: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickEvent) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                // Any other event runs the save-and-exit action before dismissing.
                dialog.onSaveAndExitPressed()
                dialog.dismiss()
            }
        }
    }
}
