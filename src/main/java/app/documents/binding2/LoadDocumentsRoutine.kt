/*
 * Loads one folder by its id and adds it to the view model's folder stack, which makes it the
 * current folder. On failure it shows a message that does not dismiss itself and reports an empty
 * state only when the stack is empty.
 */
package app.documents.binding2

import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.palmsc.R
import mt.ResultUtils
import result.Success

class LoadDocumentsRoutine(
    private val viewModel: DocumentsListViewModel,
    private val folderId: Long,
) {
    suspend fun load() {
        viewModel.setLoading()
        val response = viewModel.getDirectory.resolveThread(discussionId = folderId.toString(), isClassThread = false)
        if (ResultUtils.isFailure(response)) {
            viewModel.showMessage(
                autoDismiss = false,
                showIcon = true,
                message = R.string.cant_load_now
            )
            // Folders already in the stack stay on screen after a failed load, because the empty
            // state is true only if the stack holds nothing.
            viewModel.emptyState.emit(viewModel.folderStack.value.isEmpty())
            return
        }
        viewModel.setLoading(isLoading = false, 0)

        // The existing path is read before merging, so mergeFolders combines it with the newly
        // loaded folder.
        val retrievedFolders = viewModel.folderStack.value

        val thread =
            viewModel.mapper.toDocumentFolder((response as Success<*>).result, isHomeThread = false)

        viewModel.updateSelectedFolderId(thread.folderId)

        val mergedFolders = viewModel.mergeFolders(retrievedFolders, thread)
        viewModel.folderStack.emit(mergedFolders)
        // A successful load always clears the empty state, even when the folder has no documents.
        viewModel.emptyState.emit(false)
        viewModel.currentFolder.emit(thread)
    }
}
