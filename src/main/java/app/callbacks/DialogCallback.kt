package app.callbacks

import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog

/**
 * Callback of a dialog action; kind picks what it does: 27, a refused storage permission, closes
 * the document options sheet.
 */
class DialogCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            27 -> (target as DocumentsBottomSheetDialog).dismiss()
        }
    }
}
