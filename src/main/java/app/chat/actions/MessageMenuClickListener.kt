/*
 * Handles a menu click on one of three screens, chosen by the kind given at construction: the
 * messages thread opens attachments, while document preview and documents list open the document
 * options sheet.
 */
package app.chat.actions

import android.view.MenuItem
import app.documents.DocumentOptionsSheetLauncher
import app.prefs.orFalse
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.core.ui.BaseFragmentVM
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.materials.documents.ui.models.Document

class MessageMenuClickListener(
    private val viewModel: BaseFragmentVM,
    private val kind: Int,
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Kinds 0 and 1 match the constants below; any other value, such as 2, takes the documents
        // list branch.
        when (kind) {
            MENU_THREAD -> (viewModel as MessagesThreadFragment).run {
                // Navigates with the selected thread's id, or an empty id when no thread is
                // selected.
                viewModel.navigate(
                    ThreadToAttachmentsAction(this@run.viewModel.selectedThread.value?.id.orEmpty())
                )
            }
            MENU_DOCUMENT_PREVIEW -> (viewModel as DocumentPreviewFragment).run {
                // The fourth argument is true only when the previewed document's text is
                // non-empty.
                DocumentOptionsSheetLauncher.show(
                    childFragmentManager, navArgs.documentOptions,
                    mediaCallback, previewViewModel.documentState.value.data.text.isNotEmpty().orFalse(),
                    navArgs.documentOptions.isLink
                )
            }
            else -> (viewModel as DocumentsFragment).run {
                // The list's currently selected document is mapped to the options shown in the
                // sheet.
                val documentOptions = mapper.toDocumentOptions(listViewModel.selectedDocument.value as Document)
                DocumentOptionsSheetLauncher.show(
                    childFragmentManager,
                    documentOptions, sortListener,
                    listViewModel.hasContent.get(), documentOptions.isLink
                )
            }
        }
        // Every kind reports the click as consumed.
        return true
    }

    companion object {
        private const val MENU_THREAD = 0
        private const val MENU_DOCUMENT_PREVIEW = 1
    }
}
