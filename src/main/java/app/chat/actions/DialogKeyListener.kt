/*
 * Closes chat and documents bottom sheets on the back key, choosing the sheet type by id.
 * Returning true consumes the key, and false lets the dialog handle it.
 */
package app.chat.actions

import android.content.DialogInterface
import android.view.KeyEvent
import com.branelor.chat.ui.RecordAudioMessageFragment
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// ---------- Dialog key callbacks ----------- //

class DialogKeyListener(val item: BottomSheetDialogFragment, val id: Int): DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {

        return when (id) {

            0 -> {
                val self = item as RecordAudioMessageFragment

                // Any back event, press or release, dismisses this sheet.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    self.dismiss()
                    true
                } else false
            }
            1 -> {
                val fragment = item as RemoveMessageFlagBottomSheetDialog

                // Only the key release counts, so one back press dismisses once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {

                    fragment.dismiss()
                    // After dismissing, the messages state is reset to idle with postValue, which
                    // applies it later on the main thread.
                    fragment.viewModel.messagesLive.postValue(MessageStates.idle)
                    true
                } else false
            }

            else -> {
                val self = item as DocumentsBottomSheetDialog

                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {

                    self.dismiss()
                    true
                } else false
            }
        }

    }

}
