/*
 * Handles callbacks from the document preview screen, with kind choosing how the argument is read.
 * Kind 0 takes a document option event and either navigates to the details screen or starts a
 * download. Starting a download registers a second handler of kind 1 as the status listener, so
 * download statuses come back through this same class. Any other kind treats the argument as a
 * ViewState and shows a snackbar for finished states. All kinds share the fragment's
 * selectedDocument, which kind 0 sets before the others read it.
 */
package app.documents.binding2

import android.app.DownloadManager
import androidx.lifecycle.lifecycleScope
import app.core.common.sanitizeFileName
import app.core.common.showSnackbar
import app.core.common.showSnackbarRes
import app.documents.binding.DocumentPreviewBindingBase
import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.palmsc.R
import app.documents.events.DocumentOptionsEvent
import app.documents.events.DownloadDocument
import app.documents.events.OpenDocumentDetail
import attachment.AttachmentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class DocumentPreviewActionHandler(private val fragment: DocumentPreviewFragment, private val kind: Int) :
    Function1<Any, Unit> {

    /**
     * p0 is untyped; each branch casts it to what its kind expects, so a mismatched argument
     * throws ClassCastException.
     */
    override fun invoke(p0: Any) {
        when (kind) {
            // Open Document Option
            0 -> {
                val docOptionEvent = p0 as DocumentOptionsEvent
                // Stored before branching so that the download call, the failure log and the
                // delete message all see this document.
                fragment.selectedDocument = docOptionEvent.document

                if (docOptionEvent is OpenDocumentDetail) {
                    fragment.previewViewModel.navigate(
                        DocumentPreviewToDetailsAction(
                            docOptionEvent.document.id.toString()
                        )
                    )
                } else if (docOptionEvent is DownloadDocument) {
                    fragment.downloadFileManager.registerStatusListener(
                        fragment.requireContext(),
                        DocumentPreviewActionHandler(fragment, 1)
                    )
                    fragment.downloadFileManager.download(
                        fragment.requireContext(),
                        fragment.selectedDocument.name.sanitizeFileName(),
                        fragment.selectedDocument.downloadUrl
                    )

                    // The fragment's lifecycleScope cancels this coroutine when the fragment is
                    // destroyed.
                    fragment.lifecycleScope.launch { (DocumentDownloadCoroutine(fragment, null) as suspend (CoroutineScope) -> Unit).invoke(this) }
                }
            }
            // Download Status
            1 -> {
                val status = (p0 as Number).toInt()

                // Status messages are posted on the view lifecycle scope; statuses other than
                // success and failure are only logged.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            fragment.previewViewModel
                                .showCallbackMessage(
                                    false,
                                    R.string.success_file_download,
                                    false
                                )
                        }
                        DownloadManager.STATUS_FAILED -> {
                            Timber.d("Cant download file: ${fragment.selectedDocument.name}")
                            fragment.previewViewModel
                                .showCallbackMessage(
                                    false,
                                    R.string.cant_download_file,
                                    true
                                )
                        }
                        else -> Timber.i("Current Download Status: " + status)
                    }
                }
            }
            // State
            else -> {
                val viewState = p0 as ViewState

                // Skips loading states: a ViewState counts only when it is not loading and its
                // label isn't the loading message.
                if (!viewState.isLoading && viewState.label != R.string.loading_progress) {
                    // The delete message is formatted with the folder or file word, chosen by the
                    // selected document's mime type, plus the document name.
                    if (viewState.label == R.string.successful_delete_document) {
                        val type =
                            if (AttachmentType.FOLDER.matches(fragment.selectedDocument.mimeType))
                                fragment.getString(R.string.document_folder)
                            else
                                fragment.getString(R.string.document_file)

                        (fragment.binding as DocumentPreviewBindingBase).toolbar.showSnackbar(
                            fragment.resources
                                .getString(
                                    R.string.successful_delete_document,
                                    type,
                                    fragment.selectedDocument.name
                                )
                        )
                    } else {
                        // Any other label is shown as is from its resource id.
                        fragment.binding.root.showSnackbarRes(viewState.label)
                    }
                }
            }
        }
    }
}
