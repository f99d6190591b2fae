/*
 * Turns a DownloadManager status code into feedback. Success shows the download-success message,
 * and failure logs the selected document's name and shows the can't-download message. Every other
 * status, such as pending or running, is only logged.
 */
package app.documents.binding2

import android.app.DownloadManager
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.palmsc.R
import timber.log.Timber

suspend fun DownloadStatusCoroutine(it: Int, fragment: DocumentsFragment) {
    when (it) {
        DownloadManager.STATUS_SUCCESSFUL -> {
            fragment.listViewModel.showMessage(false, message = R.string.success_file_download)
        }
        DownloadManager.STATUS_FAILED -> {
            Timber.d("Cant download file: ${fragment.selectedDocument.name}")
            fragment.listViewModel.showMessage(
                false,
                true,
                R.string.cant_download_file
            )
        }
        else -> Timber.d("Current Download Status: $it")
    }
}
