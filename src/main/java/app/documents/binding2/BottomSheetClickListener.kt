/*
 * Turns a tap in the documents bottom sheet into the action picked by the code given at
 * construction: download, open details, share, open link or copy link. The detail and link
 * actions, and the download action from API 30 on, dismiss the sheet and then pass an event built
 * from documentOptions to documentClickListener.
 */
package app.documents.binding2

import app.documents.events.DownloadDocument
import app.documents.events.OpenDocumentDetail
import app.documents.events.OpenLink
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.view.View
import android.widget.Toast
import app.callbacks.DialogCallback
import app.core.common.shareText
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.branelor.palmsc.R

class BottomSheetClickListener(private val dialog: DocumentsBottomSheetDialog, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action){
            0->{
                // Below API 30 a download first goes through a WRITE_EXTERNAL_STORAGE request,
                // with two DocumentBottomSheetCallback kinds and a DialogCallback handed to
                // permissionsManager.
                if (Build.VERSION.SDK_INT < 30) {
                    dialog.permissionsManager.requestPermission(dialog, "android.permission.WRITE_EXTERNAL_STORAGE", DocumentBottomSheetCallback(dialog, 0), DialogCallback(27, dialog), DocumentBottomSheetCallback(dialog, 1))
                } else {
                    val dialog1: Dialog? = dialog.dialog
                    dialog1?.dismiss()
                    dialog.documentClickListener.invoke(DownloadDocument(dialog.documentOptions))
                }
            }
            1->{
                val dialog1: Dialog? = dialog.dialog
                dialog1?.dismiss()
                dialog.documentClickListener.invoke(OpenDocumentDetail(dialog.documentOptions))
                return
            }
            2->{
                    // Sharing leaves the sheet open and passes downloadUrl to shareText.
                    dialog.requireContext().shareText(dialog.documentOptions.downloadUrl)
                    return
                }
            3 ->{
                    val dialog1: Dialog? = dialog.dialog
                    dialog1?.dismiss()
                    dialog.documentClickListener.invoke(OpenLink(dialog.documentOptions))
                }
            else->{
                    // Every other code, negatives included, copies downloadUrl to the clipboard
                    // under the copy_link label.
                    val systemService = dialog.requireActivity().getSystemService("clipboard")
                    (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText(dialog.requireContext().getString(R.string.copy_link), dialog.documentOptions.downloadUrl))
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(dialog.requireContext(), R.string.copy_link, 0).show()
                }
        }
    }
}
