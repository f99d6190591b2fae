/*
 * Loads a folder for the documents list through searchDirectory.resolveSection and folds the
 * result into the view model's flows. On success it maps the FolderResponse to a folder and copies
 * the current folder's id and name onto it. It then emits the new current folder and the merged
 * document list.
 */
package app.documents.binding2

import mt.ResultUtils
import app.prefs.unboxLong
import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.palmsc.R
import data.FolderResponse
import result.Success

class DocumentsFolderLoader(private val viewModel: com.branelor.materials.documents.ui.DocumentsListViewModel, private val folderId: String) {

    suspend fun load() {
        // With no current folder the id is null, and its toString() passes the string "null" on.
        val selectedId = viewModel.currentFolder.value?.id
        val result = viewModel.searchDirectory.resolveSection(selectedId.toString(), this.folderId, viewModel.isLoadingState.value)
        // A failed request only updates the empty state and shows the error message
        if (ResultUtils.isFailure(result)) {
            viewModel.emptyState.emit(viewModel.documents.value.isEmpty())
            viewModel.showMessage(false, true, R.string.no_documents_error)
            return
        }
        viewModel.setLoading(false)
        // A missing parentId becomes -1, which selects the root branch below; any other value is
        // handled as a subfolder.
        val longValue = (viewModel.currentFolder.value.parentId ?: -1L)
        val dispatchers = viewModel.mapper
        val dto = (result as Success<*>).result as FolderResponse
        if (longValue != -1L) {
            // The document list is captured here, before loadChildren and the emits run.
            val documents = viewModel.documents.value
            val documentFolder = dispatchers.toFolder(dto, false)
            documentFolder.id = viewModel.currentFolder.value.id.unboxLong()
            documentFolder.folderName = viewModel.currentFolder.value?.folderName
            viewModel.loadChildren(-2L)
            viewModel.emptyState.emit(false)
            viewModel.currentFolder.emit(documentFolder)
            viewModel.documents.emit(viewModel.mergeDocuments(documents, documentFolder))
        } else {
            val documentFolder = dispatchers.toFolder(dto, true)
            documentFolder.id = viewModel.currentFolder.value.id.unboxLong()
            documentFolder.folderName = viewModel.currentFolder.value?.folderName
            viewModel.loadChildren(-2L)
            // At the root the list counts as empty only when both the mapped folder and the
            // existing list have no documents.
            viewModel.emptyState.emit(documentFolder.documents.isEmpty() && viewModel.documents.value.isEmpty())
            viewModel.currentFolder.emit(documentFolder)
            viewModel.documents.emit(viewModel.mergeDocuments(viewModel.documents.value, documentFolder))
        }
    }
}
