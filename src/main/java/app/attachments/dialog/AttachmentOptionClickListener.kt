/*
 * Turns a tap on one option of the attachments bottom sheet into an action, with the option index
 * fixed when the listener is built. Options 0 and 1 call e_2.l0 on the dialog with true or false
 * and the dialog's alt_description_required argument. Options 2 and 3 start system pickers whose
 * results return to the dialog under request codes 4321 and 3344. Option 4 and every other index
 * show a link sheet in the parent fragment manager, wired back through LinkInsertedCallback with
 * kind 0 or 1.
 */
package app.attachments.dialog

import android.content.Intent
import android.provider.MediaStore
import android.view.View

import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.attachments.GoogleDriveLinkBottomSheetDialog
import com.branelor.attachments.InsertLinkBottomSheetDialog

class AttachmentOptionClickListener(
    private val dialog: AttachmentsBottomSheetDialog,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                // requireArguments throws if the dialog was created without an arguments bundle;
                // an absent key reads as true.
                com.bumptech.glide.e_2.l0(
                    dialog, true, dialog.requireArguments().getBoolean(
                        "alt_description_required",
                        true
                )
                )
            }
            1 -> {
                com.bumptech.glide.e_2.l0(
                    dialog, false, dialog.requireArguments().getBoolean(
                        "alt_description_required"
                    , true)
                )
            }
            2 -> {
                val pictureIntent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                )
                // The result comes back to the dialog tagged 4321, which separates a video pick
                // from the 3344 document pick.
                dialog.startActivityForResult(pictureIntent, 4321)
            }
            3 -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                dialog.startActivityForResult(intent, 3344)
            }
            4 -> {
                val manager = dialog.parentFragmentManager
                InsertLinkBottomSheetDialog().apply {
                    // Inside apply a bare dialog could resolve to a member of the new sheet, so
                    // the label pins the listener's own field.
                    onLinkInserted = LinkInsertedCallback(this@AttachmentOptionClickListener.dialog, 0)
                }.show(manager, "javaClass")
            }
            else -> {
                // Index 5 and any unexpected index reach this branch.
                val manager = dialog.parentFragmentManager
                GoogleDriveLinkBottomSheetDialog().apply {
                    onLinkInserted = LinkInsertedCallback(this@AttachmentOptionClickListener.dialog, 1)
                }.show(manager, "javaClass")
            }
        }
    }
}
