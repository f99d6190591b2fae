/*
 * Loads the root folder into an emptied folder stack. The request is skipped when a stack is
 * already loaded, unless forceReload is set. On success the root becomes the current folder and
 * the selected id is reset.
 */
package app.documents.binding2

import app.prefs.isNullOrEmptyList
import app.prefs.orFalse
import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.palmsc.R
import mt.ResultUtils
import result.Success

class RefreshFoldersRoutine(
    private val viewModel: DocumentsListViewModel,
    private val forceReload: Boolean,
    private val showProgress: Boolean,
) {
    suspend fun refresh() {
        // For example, a stack of two folders with forceReload false returns here; with
        // forceReload true the stack is cleared and loaded again.
        if (!viewModel.folderStack.value.isNullOrEmptyList() && !forceReload) return
        viewModel.folderStack.emit(emptyList())
        viewModel.setLoading(isLoading = showProgress)
        val response = viewModel.getDirectory.resolveThread(discussionId = null, isClassThread = false)
        if (ResultUtils.isFailure(response)) {
            // The stack was emptied just above, so this reads that empty stack when nothing else
            // has refilled it.
            viewModel.emptyState.emit(viewModel.folderStack.value.isEmpty())
            viewModel.showMessage(
                autoDismiss = false,
                showIcon = true,
                message = R.string.no_documents_error,
            )
            return
        }
        with(viewModel.mapper.toDocumentFolder((response as Success<*>).result, isHomeThread = true)) {
            // A root with an empty name is labelled Home, while a null name stays null because
            // orFalse turns null into false.
            if (folderName?.isEmpty().orFalse()) folderName = "Home"
            // -1 marks the root as selected, the same value SelectFolderRoutine falls back to.
            viewModel.updateSelectedFolderId(-1)
            val isEmpty =
                documents.isEmpty() && viewModel.folderStack.value.isEmpty()
            viewModel.emptyState.emit(isEmpty)
            viewModel.folderStack.emit(viewModel.mergeFolders(viewModel.folderStack.value, this@with))
            viewModel.currentFolder.emit(this@with)
            viewModel.setLoading(isLoading = false)
        }
    }
}
