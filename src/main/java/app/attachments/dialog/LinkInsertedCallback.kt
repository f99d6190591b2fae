package app.attachments.dialog

import com.branelor.attachments.AttachmentsBottomSheetDialog

/**
 * Takes a link accepted by a link sheet (kind 0 the plain link sheet, 1 the Google Drive one) into
 * the attachments sheet: the link joins the sheet's links, the sheet hands its lists back to the
 * caller and closes.
 */
class LinkInsertedCallback(
    private val dialog: AttachmentsBottomSheetDialog,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(link: String) {
        dialog.viewModel.addLink(LinkData(link))
        dialog.notifyListeners()
        dialog.dismiss()
    }
}
