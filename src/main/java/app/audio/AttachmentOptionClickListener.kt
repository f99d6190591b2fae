/*
 * Maps a tapped row of the attachment options sheet to a numeric option code, hands that code to
 * the dialog, and also calls the dialog's k0.
 */
package app.audio

import android.view.View
import com.branelor.chat.ui.attachments.AttachmentOptionsBottomSheetDialog

class AttachmentOptionClickListener (
    private val dialog: AttachmentOptionsBottomSheetDialog,
    private val optionIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // each option row reports its own option code to the dialog's callback
        when (optionIndex) {
            0 -> {
                // Row 0 is the only row that reports its code before calling k0; every other row
                // calls k0 first.
                dialog.onAttachmentOptionSelected(7)
                dialog.k0()
            }
            1 -> {
                dialog.k0()
                dialog.onAttachmentOptionSelected(3)
            }
            2 -> {
                dialog.k0()
                // Row 2 depends on the message's flag state: a resolved flag gives 6, otherwise 5.
                if (dialog.message.flagDetails.isResolved()) {
                    dialog.onAttachmentOptionSelected(6)
                } else {
                    dialog.onAttachmentOptionSelected(5)
                }
            }
            3 -> {
                dialog.k0()
                dialog.onAttachmentOptionSelected(4)
            }
            4 -> {
                dialog.k0()
                dialog.onAttachmentOptionSelected(2)
            }
            else -> {
                dialog.k0()
                dialog.onAttachmentOptionSelected(1)
            }
        }
    }
}
