package app.documents.binding2

import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.palmsc.R
import com.bumptech.glide.isFailure
import result.Success

class LoadDocumentsRoutine(
    private val viewModel: DocumentsListViewModel,
    private val folderId: Long,
) {
    /**
     * On failure, loading is not cleared here; the empty state reflects only whether any folders
     * are already held.
     */
    suspend fun load() {
        viewModel.setLoading()
        val response = viewModel.threadResolver.resolveThread(
            threadId = folderId.toString(),
            isOnline = viewModel.connectivity.isOnline()
        )
        if (response.isFailure()) {
            viewModel.showMessage(
                autoDismiss = false,
                showIcon = true,
                message = R.string.cant_load_now
            )
            viewModel.emptyState.emit(viewModel.folders.value.isEmpty())
            return
        }
        viewModel.setLoading(isLoading = false, 0)

        // Read before the merge so the resolved thread is combined with the path held at this
        // point.
        val retrievedFolders = viewModel.folders.value

        val thread =
            viewModel.dispatchers.toDocumentFolder((response as Success).result, isHomeThread = false)

        // The resolved thread's id is selected first, then folders, empty state and current folder
        // are emitted in that order.
        viewModel.selectFolderById(id = thread.id)

        val mergedFolders = viewModel.mergeFolders(retrievedFolders, thread)
        viewModel.folders.emit(mergedFolders)
        viewModel.emptyState.emit(false)
        viewModel.currentFolder.emit(thread)
    }
}
