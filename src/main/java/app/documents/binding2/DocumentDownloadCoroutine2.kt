/*
 * Shows the document-download message through the list view model once a download has been
 * requested.
 */
package app.documents.binding2

import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.palmsc.R

suspend fun DocumentDownloadCoroutine2(fragment: DocumentsFragment) {
    fragment.listViewModel.showMessage(message = R.string.document_download)

}
