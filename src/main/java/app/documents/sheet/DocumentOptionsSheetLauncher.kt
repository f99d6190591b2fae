package app.documents.sheet

import androidx.fragment.app.FragmentManager
import app.documents.events.DocumentOptionsEvent
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.branelor.materials.documents.ui.models.DocumentOptions

/**
 * Opens the options sheet of a document from the list.
 */
object DocumentOptionsSheetLauncher {

    /**
     * [canEdit] lets the sheet offer the preview of files; a link is opened rather than
     * downloaded.
     */
    fun show(
        fragmentManager: FragmentManager,
        options: DocumentOptions,
        listener: (DocumentOptionsEvent) -> Unit,
        canEdit: Boolean,
        isLink: Boolean,
    ) {
        DocumentsBottomSheetDialog().apply {
            documentOptions = options
            documentClickListener = listener
            canShowPreview = isLink || canEdit
        }.show(fragmentManager, DocumentsBottomSheetDialog::class.java.simpleName)
    }
}
