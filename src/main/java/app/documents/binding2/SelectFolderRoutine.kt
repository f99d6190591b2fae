/*
 * Goes back to a folder already in the stack. The stack is cut after that folder, the folder
 * becomes current and the selected folder id is updated.
 */
package app.documents.binding2

import app.prefs.isNotEmptyList
import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.materials.documents.ui.models.DocumentFolder

class SelectFolderRoutine(
    private val viewModel: DocumentsListViewModel,
    private val selectedFolder: DocumentFolder,
) {
    suspend fun select() {
        viewModel.folderStack.apply {
            // indexOf compares with equals, so a folder missing from the stack gives -1, getOrNull
            // returns null and the method returns without changes.
            val index = value.indexOf(selectedFolder)
            val selectedDocumentFolder = value.getOrNull(index) ?: return

            // Keeps the folder path up to and including the selected folder
            val listOfFolders = mutableListOf<DocumentFolder>()
            // For example, a stack [A, B, C] with B selected keeps [A, B].
            value.mapIndexed { it, documentFolder ->
                if (it <= index) listOfFolders.add(documentFolder)
            }

            // The trimmed stack is emitted before the current folder changes.
            emit(listOfFolders)
            viewModel.currentFolder.emit(selectedDocumentFolder)

            val newFolderId = when {
                listOfFolders.isNotEmptyList() -> null
                else -> listOfFolders.lastOrNull()?.id
            }

            viewModel.updateSelectedFolderId(newFolderId ?: -1L)
        }
    }
}
