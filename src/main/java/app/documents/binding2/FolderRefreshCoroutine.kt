/*
 * Reloads the folder whose id the handler last stored in pendingFolderId.
 */
package app.documents.binding2

import com.branelor.materials.documents.ui.DocumentsFragment

suspend fun FolderRefreshCoroutine(fragment: DocumentsFragment) {
    fragment.listViewModel.loadFolder(fragment.pendingFolderId)

}
